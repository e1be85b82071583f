/*
 * Handles received push notifications by reading their attached data object and logging its
 * customkey value when one is present.
 */
package com.simplemobiletools.gallery.helpers;

import android.util.Log;

import com.onesignal.ak;
import com.onesignal.bb;

import org.json.JSONObject;

public class NotificationReceiver implements bb.m {

    @Override
    public void notificationReceived(ak notification) {
        JSONObject data = notification.d.f;
        String customKey;

        if (data != null) {
            // With a null fallback, optString gives null for a missing key, so only present keys
            // are logged.
            customKey = data.optString("customkey", null);
            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }
    }
}
