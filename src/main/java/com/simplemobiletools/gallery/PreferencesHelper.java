/*
 * Stores a rate flag and three ad settings under fixed keys, with each getter and setter pair
 * sharing one key. LoadAds writes the ad values from remote settings and reads them to gate
 * interstitials. Each getter supplies a default when its key has never been written.
 */
package com.simplemobiletools.gallery;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typed access to the "settings" preferences file, opened private to the app. Setters use apply,
 * so the write to disk happens after the call returns.
 */
public final class PreferencesHelper {

    private final SharedPreferences prefs;
    private final String PREFS_FILENAME = "settings";
    private final String PREFS_RATEAPP = "isRateApp";
    private final String InterstitialIntervalTime = "interstitialIntervalTime";
    private final String AdsOpenOnStartApp = "adsOpenOnStartApp";
    private final String AdsOpenOnCloseApp = "adsOpenOnCloseApp";

    public boolean getRateApp() {
        return this.prefs.getBoolean(PREFS_RATEAPP, false);
    }

    public void setRateApp(boolean rateApp) {
        this.prefs.edit().putBoolean(PREFS_RATEAPP, rateApp).apply();
    }

    public int getInterstitialIntervalTime() {
        // The default of 15 is in seconds, since LoadAds multiplies the value by 1000 to get
        // milliseconds.
        return this.prefs.getInt(InterstitialIntervalTime, 15);
    }

    public void setInterstitialIntervalTime(int timeInSec) {
        this.prefs.edit().putInt(InterstitialIntervalTime, timeInSec).apply();
    }

    public boolean getAdsOpenOnStartApp() {
        // Both ad flags default to false, so start and close interstitials stay off until a true
        // value is stored.
        return this.prefs.getBoolean(AdsOpenOnStartApp, false);
    }

    public void setAdsOpenOnStartApp(boolean enabled) {
        this.prefs.edit().putBoolean(AdsOpenOnStartApp, enabled).apply();
    }

    public boolean getAdsOpenOnCloseApp() {
        return this.prefs.getBoolean(AdsOpenOnCloseApp, false);
    }

    public void setAdsOpenOnCloseApp(boolean enabled) {
        this.prefs.edit().putBoolean(AdsOpenOnCloseApp, enabled).apply();
    }

    public PreferencesHelper(Context context) {
        // A null context throws here, before any preferences file is opened.
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }
}
