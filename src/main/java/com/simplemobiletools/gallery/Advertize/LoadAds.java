/*
 * Loads banner and interstitial ads, gates them by a random draw or a time interval, and shows a
 * rate dialog on the same kind of draw. The constructor copies three remote settings into the app
 * preferences. showPreLoadOnStartCloseInterstitialAd and isAdOpenInterval later read them through
 * App.Companion, so App.prefs must be set before either runs. Interstitial objects have three
 * lifetimes: AdLoard builds a throwaway one that acts from its own onAdLoaded, NormalPreAdLoard
 * fills a field that showNormalPreLoadInterstitialAd acts on later, and the start-up field is
 * reloaded after each use. Every random gate draws from nextInt, so each count argument must be at
 * least 1.
 */
package com.simplemobiletools.gallery.Advertize;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.g;
import com.google.android.gms.tasks.c;
import com.google.android.gms.tasks.f;
import com.google.firebase.remoteconfig.a;
import com.google.firebase.remoteconfig.b;
import com.simplemobiletools.gallery.App;
import com.simplemobiletools.gallery.R;
import com.simplemobiletools.gallery.dialogs.RateAppDialog;

import java.util.Calendar;
import java.util.Random;

public class LoadAds {

    private static final String TAG = "LoadAds";

    /**
     * These final fields have constant initializers, which makes them constant expressions that
     * preLoadInterstitialAd can use as case labels.
     */
    final String ADSONMAIN = "OnMain";
    final String ADSONSTARTUP = "OnStart";
    final String ADSONCLOSE = "OnClose";

    private g interstitialAds;
    private g interstitialStartAds;
    private g interstitialCloseAds;
    private g interstitialNormalAd;

    private c_2 adRequest;
    private Dialog adsDialog;
    private Context context;
    private final RateAppDialog rateAppDialog;

    private a mFirebaseRemoteConfig;

    public LoadAds(Context mContext) {

        this.context = mContext;

        rateAppDialog = new RateAppDialog(mContext);

        // All setup runs in one try, so if it fails the preferences stay as they were and the
        // object is still usable.
        try {
            // fetch the ad settings from Remote Config and store them in the preferences
            mFirebaseRemoteConfig = a.a();
            b configSettings = new b.a().a(false).a();
            mFirebaseRemoteConfig.a(configSettings);
            mFirebaseRemoteConfig.a(R.xml.remote_config_defaults);
            long cacheExpiration = 0;
            mFirebaseRemoteConfig.a(cacheExpiration)
                    .a(new c<Void>() {
                        @Override
                        public void onComplete(f<Void> task) {
                            if (task.b()) {
                                mFirebaseRemoteConfig.b();

                                String interstitialAdsInterval = mFirebaseRemoteConfig.a("interstitial_interval");
                                boolean adsOpenOnStartupApp = mFirebaseRemoteConfig.b("interstitial_start");
                                boolean adsOpenOnCloseApp = mFirebaseRemoteConfig.b("interstitial_close");

                                // Each preference write has its own try, so one failure skips only
                                // that value. An interval string such as "30" stores 30, while
                                // "abc" makes parseInt throw and leaves the stored interval as it
                                // was, 15 by default.
                                try {
                                    App.Companion.getPrefs().setInterstitialIntervalTime(Integer.parseInt(interstitialAdsInterval));
                                } catch (Exception e) {
                                }

                                try {
                                    App.Companion.getPrefs().setAdsOpenOnStartApp(adsOpenOnStartupApp);
                                } catch (Exception e) {
                                }

                                try {
                                    App.Companion.getPrefs().setAdsOpenOnCloseApp(adsOpenOnCloseApp);
                                } catch (Exception e) {
                                }


                                Log.d(TAG, "RemoteConfig Param : " + interstitialAdsInterval + " start : " + adsOpenOnStartupApp + " Close : " + adsOpenOnCloseApp);

                            }
                        }
                    });

        } catch (Exception e) {
        }
    }

    //    call banner admob Ads..........
    public void LoadBanner(FrameLayout mAdFrameLayout, int AdsNum) {
        // With AdsNum 3 the draw is 0, 1 or 2 and only 1 loads a banner, one time in three. AdsNum
        // 1 loads every time, and zero or less makes nextInt throw.
        int adNum = new Random().nextInt(AdsNum);
        Log.d("Advert random", "Ads num Banner :- " + adNum);

        if (AdsNum == 1) {
            LoadBanner(mAdFrameLayout);
        } else {
            if (adNum == 1) {
                LoadBanner(mAdFrameLayout);
            }
        }
    }

    /**
     * Each call adds one more AdView to the frame, centered horizontally, with the unit id taken
     * from resources.
     */
    public void LoadBanner(final FrameLayout mAdFrameLayout) {
        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(context.getResources().getString(R.string.Banner_ad_id));
        mAdView.setAdSize(d_2.c);
        mAdFrameLayout.addView(mAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        final c_2 adRequest = new c_2.a().a();
        mAdView.a(adRequest);
        // The frame is hidden, not the view, so its whole area stays collapsed until onAdLoaded
        // runs and also stays collapsed if loading fails.
        mAdFrameLayout.setVisibility(View.GONE);
        mAdView.setAdListener(new a_2() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdFrameLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    //    call banner admob Ads..........
    public void LoadBanner(AdView mAdView, int AdsNum) {
        // Same draw as the FrameLayout overload, but it uses the AdView the caller passes in.
        int adNum = new Random().nextInt(AdsNum);
        Log.d("Advert random", "Ads num Banner :- " + adNum);

        if (AdsNum == 1) {
            LoadBanner(mAdView);
        } else {
            if (adNum == 1) {
                LoadBanner(mAdView);
            }
        }
    }

    public void LoadBanner(final AdView mAdView) {

        final c_2 adRequest = new c_2.a().a();
        mAdView.a(adRequest);
        mAdView.setVisibility(View.GONE);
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

    //    load and show an interstitial, always when AdsNum is 1, otherwise at random
    public void LoadInterstitialAdd(int AdsNum, boolean closeAppAdsEnable) {
        // Same one-in-AdsNum draw as LoadBanner. closeAppAdsEnable is only passed on to AdLoard.
        int adNum = new Random().nextInt(AdsNum);
        Log.d("Advert random", "Ads num :- " + adNum);

        if (AdsNum == 1) {
            AdLoard(closeAppAdsEnable);
        } else {
            if (adNum == 1) {
                AdLoard(closeAppAdsEnable);
            }
        }
    }

    //    load an interstitial and show it as soon as it is loaded
    public void AdLoard(boolean closeAppAdsEnable) {

        try {

            // The object is a local that shadows the field of the same name, so each call loads an
            // independent ad and leaves the field untouched.
            final g interstitialAds = new g(context);
            interstitialAds.a(context.getResources().getString(R.string.Interstitial_ad_id));
            c_2 adRequest = new c_2.a().a();
            interstitialAds.a(adRequest);
            interstitialAds.a(new ToastAdListener(context) {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // b() is called from onAdLoaded only while a() holds, so each object acts
                    // once, right after its own load.
                    if (interstitialAds.a()) interstitialAds.b();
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

    //    preload an interstitial....
    public void PreAdLoard(g interstitialAd) {
        // The caller owns and keeps the object. This method only sets its unit id, sends a request
        // and attaches logging callbacks.
        g mInterstitialAds = interstitialAd;
        mInterstitialAds.a(context.getResources().getString(R.string.Interstitial_ad_id));
        c_2 adRequest = new c_2.a().a();
        mInterstitialAds.a(adRequest);
        mInterstitialAds.a(new ToastAdListener(context) {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "Pre Load Ad Completed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onAdFailedToLoad: " + errorCode);
            }
        });

    }

    //    preload the normal interstitial....
    public void NormalPreAdLoard() {

        // Each call replaces the field, and any earlier object is dropped whether or not it was
        // used.
        interstitialNormalAd = new g(context);
        interstitialNormalAd.a(context.getResources().getString(R.string.Interstitial_ad_id));
        c_2 adRequest = new c_2.a().a();
        interstitialNormalAd.a(adRequest);
        interstitialNormalAd.a(new ToastAdListener(context) {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "Pre Load Ad Completed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onAdFailedToLoad: " + errorCode);
            }
        });

    }

    //    only the start-up interstitial is loaded; it is shown as soon as it is loaded
    public void preLoadInterstitialAd(String type) {

        switch (type) {

            case ADSONSTARTUP:
                // Every call puts a new object in the field, using the separate start-up unit id.
                interstitialStartAds = new g(context);
                interstitialStartAds.a(context.getResources().getString(R.string.Interstitial_onstart_ad_id));
                c_2 adRequest = new c_2.a().a();
                interstitialStartAds.a(adRequest);
                interstitialStartAds.a(new ToastAdListener(context) {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.d(TAG, "Pre Load Ad Completed");
                        interstitialStartAds.b();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Log.d(TAG, "onAdFailedToLoad: " + errorCode);
                    }
                });
                break;
            case ADSONCLOSE:
                break;
        }
    }

    public void showPreLoadOnStartCloseInterstitialAd() {
        // Both flags are filled from the remote settings and default to false, so neither branch
        // runs until a true value is stored.
        boolean mPreStart = App.Companion.getPrefs().getAdsOpenOnStartApp();
        boolean mPreClose = App.Companion.getPrefs().getAdsOpenOnCloseApp();

        if (mPreStart) {
            // Both branches end in a new start-up load. A field for which a() holds gets b()
            // before the reload; a null or not-ready field is simply reloaded, and its onAdLoaded
            // then calls b() itself.
            if (interstitialStartAds != null && interstitialStartAds.a()) {
                Log.d(TAG, "Show Pre Load Ad Start");
                interstitialStartAds.b();
                preLoadInterstitialAd(ADSONSTARTUP);
            } else {
                preLoadInterstitialAd(ADSONSTARTUP);
            }
        }

        if (mPreClose) {
            if (interstitialCloseAds != null && interstitialCloseAds.a()) {
                Log.d(TAG, "Show Pre Load Ad Close");
                interstitialCloseAds.b();
                preLoadInterstitialAd(ADSONCLOSE);
            } else {
                preLoadInterstitialAd(ADSONCLOSE);
            }
        }
    }


    public void showNormalPreLoadInterstitialAd() {

        // Nothing happens when the field is null or a() is false, and this method starts no new
        // load.
        if (interstitialNormalAd != null && interstitialNormalAd.a()) {
            Log.d(TAG, "Show Normal Pre Load Ad");
            interstitialNormalAd.b();

        }
    }

    //    decide at random whether an ad should be shown
    public boolean isAdShow(int AdsNum) {
        boolean mAdIsShow = false;
        // Unlike the other gates, AdsNum 1 has no shortcut: nextInt(1) is always 0, so 1 returns
        // false, while 5 returns true one time in five.
        int adNum = new Random().nextInt(AdsNum);
        Log.d("Advert random", "Ads num :- " + adNum);
        if (adNum == 1) {
            mAdIsShow = true;
        }
        return mAdIsShow;
    }

    public void RateAppDialog(int appAdsNum) {
        // Same rule as the ad gates: a count of 1 always calls showDialog, and larger counts call
        // it only when the draw is 1.
        int randomRateDialog = new Random().nextInt(appAdsNum);
        if (appAdsNum == 1) {
            rateAppDialog.showDialog();
        } else if (randomRateDialog == 1) {
            rateAppDialog.showDialog();
        }
    }

    public boolean isAdOpenInterval() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A stored time of zero or less, as right after start-up, counts as the first ad: the
        // current time is recorded and the ad is allowed.
        if (App.lastAdOpenTimeOpen <= 0) {
            App.lastAdOpenTimeOpen = currentTime;
            return true;
        } else {
            // interval is stored in seconds
            int interval = App.Companion.getPrefs().getInterstitialIntervalTime() * 1000;

            // The timestamp moves only when true is returned, so the gap is measured from the last
            // allowed ad. With the default 15 the interval is 15000 ms: a call 20000 ms later
            // returns true, while one 9000 ms later returns false.
            long diff = currentTime - App.lastAdOpenTimeOpen;
            if (diff >= interval) {
                Log.d(TAG, "printDifference: diff of 2 minutes");
                App.lastAdOpenTimeOpen = currentTime;
                return true;
            } else {
                Log.d(TAG, "printDifference: not diff of 2 minutes");
                return false;
            }
        }
    }
}
