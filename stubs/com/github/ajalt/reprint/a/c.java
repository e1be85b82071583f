// Stand-in for the Reprint fingerprint library's entry point (obfuscated name c): no modules.
package com.github.ajalt.reprint.a;

import android.content.Context;
import android.util.Log;

public class c {
    public static void a(Context context) {
        Log.d("Reprint", "initialized, no fingerprint hardware");
    }
}
