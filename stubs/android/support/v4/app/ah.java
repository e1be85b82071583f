// Stand-in for the support library's ShareCompat (obfuscated name ah): its share intent builder a.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class ah {
    public static class a {
        private final Intent intent = new Intent(Intent.ACTION_SEND);

        /**
         * Activity ignored; the library records the caller in the intent.
         */
        public static a a(Activity activity) {
            return new a();
        }

        public a a(String type) {
            intent.setType(type);
            return this;
        }

        public a a(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public Intent a() {
            return intent;
        }
    }
}
