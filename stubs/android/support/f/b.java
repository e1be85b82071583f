// Stand-in for the support library's multidex Application base (obfuscated name b).
package android.support.f;

import android.app.Application;

public class b extends Application {
}
