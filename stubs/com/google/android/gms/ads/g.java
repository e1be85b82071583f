// Stand-in for the mobile ads SDK's InterstitialAd (obfuscated name g), no network. A load (a(c_2))
// completes later on the main looper: loaded, or error code 1 (invalid request) when no ad unit id
// is set. Showing (b) a loaded ad opens and closes it at once and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class g {
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public g(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void a(c_2 request) {
        Log.d("Ads", "interstitial " + adUnitId + ": loading");
        new Handler(Looper.getMainLooper()).post(() -> {
            // The real SDK throws IllegalStateException from loadAd when no ad unit id is set;
            // this stub reports a failure later instead.
            if (TextUtils.isEmpty(adUnitId)) {
                Log.d("Ads", "interstitial: no ad unit id, failed to load");
                if (listener != null) listener.onAdFailedToLoad(1);
                return;
            }
            loaded = true;
            Log.d("Ads", "interstitial " + adUnitId + ": loaded");
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void b() {
        if (!loaded) {
            Log.d("Ads", "interstitial " + adUnitId + ": not loaded, not shown");
            return;
        }
        loaded = false;
        Log.d("Ads", "interstitial " + adUnitId + ": shown, then closed");
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
