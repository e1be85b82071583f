// Stand-in for the OneSignal push SDK (obfuscated name bb), no server: init (b(context)...a())
// registers the builder's handler, and a push handed to received reaches it.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class bb {
    private static m handler;

    /**
     * Only None exists here, whereas OneSignal's in-focus display option also has Notification and
     * InAppAlert.
     */
    public enum n {
        None
    }

    public interface m {
        void notificationReceived(ak notification);
    }

    public static a b(Context context) {
        return new a();
    }

    public static void received(ak notification) {
        if (handler != null) handler.notificationReceived(notification);
    }

    public static class a {
        private n displayOption;
        private m receivedHandler;

        public a a(n displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public a a(m receivedHandler) {
            this.receivedHandler = receivedHandler;
            return this;
        }

        public void a() {
            handler = receivedHandler;
            Log.d("OneSignal", "init, in-focus display " + displayOption + ", handler " + receivedHandler);
        }
    }
}
