// Stand-in for the Answers analytics CustomEvent (obfuscated name m).
package com.crashlytics.android.a;

public class m {
    final String name;

    public m(String name) {
        this.name = name;
    }
}
