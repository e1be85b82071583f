// Stand-in for Firebase Remote Config's settings (obfuscated name b) and their builder a.
package com.google.firebase.remoteconfig;

public class b {
    public static class a {
        /**
         * The developer-mode flag is dropped here, whereas the real settings builder keeps it.
         */
        public a a(boolean developerModeEnabled) {
            return this;
        }

        public b a() {
            return new b();
        }
    }
}
