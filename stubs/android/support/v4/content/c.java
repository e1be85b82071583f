// Stand-in for the support library's ContextCompat (obfuscated name c): the colour look-up.
package android.support.v4.content;

import android.content.Context;

public class c {
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
