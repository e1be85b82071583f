// Stand-in for OneSignal's received notification (obfuscated name ak): d is its payload, whose f
// is the additional data.
package com.onesignal;

import org.json.JSONObject;

public class ak {
    public final a d = new a();

    public ak(JSONObject additionalData) {
        d.f = additionalData;
    }

    public static class a {
        public JSONObject f;
    }
}
