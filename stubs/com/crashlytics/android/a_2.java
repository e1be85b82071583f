// Stand-in for the Crashlytics crash-report kit (obfuscated name a_2): nothing is reported.
package com.crashlytics.android;

import io.fabric.sdk.android.h;

public class a_2 extends h {
}
