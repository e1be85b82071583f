// Stand-in for the Answers analytics kit (obfuscated name b): events are logged, not sent.
package com.crashlytics.android.a;

import android.util.Log;

public class b {
    private static final b instance = new b();

    public static b c() {
        return instance;
    }

    public void a(m event) {
        Log.d("Answers", "event: " + event.name);
    }
}
