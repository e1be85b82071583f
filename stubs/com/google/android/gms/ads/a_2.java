// Stand-in for the mobile ads SDK's AdListener (obfuscated name a_2): every event does nothing
// unless overridden.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
