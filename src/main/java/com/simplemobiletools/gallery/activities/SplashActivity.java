/*
 * Splash screen that sets up the ad manager and requests interstitial ads if they are not set up
 * yet, then opens the main screen and closes itself.
 */
package com.simplemobiletools.gallery.activities;

import android.content.Context;
import android.content.Intent;

import com.simplemobiletools.commons.activities.BaseSplashActivity;
import com.simplemobiletools.gallery.Advertize.AdManager;

public final class SplashActivity extends BaseSplashActivity {
    @Override
    public void initActivity() {
        // The static context works as a once-only guard, so showing the splash again does not
        // rebuild the ad manager.
        if(AdManager.context == null){
            AdManager adManager = new AdManager(this); // init the ad manager
            adManager.interstitialAds();
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // come back here.
        finish();
    }
}
