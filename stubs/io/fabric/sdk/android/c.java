// Stand-in for the Fabric SDK's entry point (obfuscated name c): a only logs the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class c {
    /**
     * This makes a new instance on every call, where Fabric.with returns one shared singleton.
     */
    public static c a(Context context, h... kits) {
        for (h kit : kits) Log.d("Fabric", "kit started: " + kit.getClass().getName());
        return new c();
    }
}
