// Stand-in for the mobile ads SDK's banner AdView: a plain View and no network. A load (a) completes
// later on the main looper and reaches the listener set by then: loaded, or error code 1 (invalid
// request) when no ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private d_2 adSize;
    private a_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        Log.d("Ads", "banner " + adUnitId + " (" + adSize + "): loading");
        new Handler(Looper.getMainLooper()).post(() -> {
            // A missing unit id fails through the listener here, while the SDK's load call throws
            // an IllegalStateException instead.
            if (TextUtils.isEmpty(adUnitId)) {
                Log.d("Ads", "banner: no ad unit id, failed to load");
                if (listener != null) listener.onAdFailedToLoad(1);
                return;
            }
            Log.d("Ads", "banner " + adUnitId + ": loaded");
            if (listener != null) listener.onAdLoaded();
        });
    }
}
