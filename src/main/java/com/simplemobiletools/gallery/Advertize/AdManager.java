/*
 * Keeps one interstitial object and a context in static fields so that static helpers can load a
 * banner, set up the interstitial and act on it after a random draw. The constructor has to run
 * first, since it sets both fields that interstitialAds and interstitialShow read. interstitialAds
 * attaches a listener that sends a new request on every close. interstitialShow calls b() when a()
 * is true and the draw allows it, sends a new request when a() is false, and rebuilds the object
 * when the field is null.
 */
package com.simplemobiletools.gallery.Advertize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.simplemobiletools.gallery.R;

import java.util.Random;

@SuppressLint({"StaticFieldLeak"})
public class AdManager {

    private static final String TAG = "AdManager";
    private static g interstitialAd;
    public static Context context;

    public AdManager(Context activity) {
        // Each construction replaces both statics, so later static calls use the latest context
        // and a fresh object.
        AdManager.context = activity;
        interstitialAd = new g(context);
    }

    //   a . load an Admob banner, shown once loaded
    public static void bannerAds(final AdView mAdView) {
        c_2 adRequest = new c_2.a().a();
        mAdView.a(adRequest);
        mAdView.setVisibility(View.GONE);
        // onAdFailedToLoad changes nothing, so a failed banner stays hidden.
        mAdView.setAdListener(new a_2() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

    }

    //   b . load the interstitial and reload it whenever it is closed
    public static void interstitialAds() {
        try {
            interstitialAd.a(context.getResources().getString(R.string.Interstitial_ad_id));
            c_2 adRequest = new c_2.a().a();
            interstitialAd.a(adRequest);
            interstitialAd.a(new a_2() {
                @Override
                public void onAdClosed() {
                    // Every close sends a fresh request on the same object, so one object is
                    // reused for every later show.
                    Log.d(TAG, "onAd:Load: ");
                    c_2 adRequest = new c_2.a().a();
                    interstitialAd.a(adRequest);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //   c . show the interstitial always when adNum is 1, otherwise at random
    public static void interstitialShow(int adNum) {

        // nextInt throws for an adNum of zero or less, and this draw sits outside the try. With
        // adNum 4 the draw is 0 to 3 and only 1 reaches b(), a one-in-four chance; adNum 1 always
        // reaches it.
        int randomNumber = new Random().nextInt(adNum);

        try {

            if (interstitialAd != null) {
                if (interstitialAd.a()) {
                    if (adNum == 1) {
                        if (interstitialAd != null) {
                            interstitialAd.b();
                        }
                    } else {
                        if (randomNumber == 1) {
                            if (interstitialAd != null) {
                                interstitialAd.b();
                            }
                        }
                    }
                } else {

                    // When a() is false, this call sends a new request on the same object instead
                    // of calling b().
                    c_2 adRequest = new c_2.a().a();
                    interstitialAd.a(adRequest);
                }
            } else {
                // A null field is rebuilt with the stored context and set up again through
                // interstitialAds; nothing else happens on this call.
                interstitialAd = new g(context);
                interstitialAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
