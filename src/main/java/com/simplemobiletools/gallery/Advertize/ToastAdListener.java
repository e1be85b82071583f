/*
 * Ad listener that reports only load success and load failure, as short toasts on the context
 * passed to its constructor; it does not override the other ad events.
 */
package com.simplemobiletools.gallery.Advertize;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.a_2;

/**
 * Ad listener that tells the user by a Toast when an ad has loaded or failed to load.
 */
public class ToastAdListener extends a_2 {

    private final Context mContext;

    public ToastAdListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
        Toast.makeText(mContext, "onAdLoaded()", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The code is appended in decimal, so error code 3 gives "onAdFailedToLoad() error code:
        // 3".
        Toast.makeText(mContext, "onAdFailedToLoad() error code: " + errorCode, Toast.LENGTH_SHORT).show();
    }
}
