/*
 * Robolectric tests for ad loading and pacing through the app-wide LoadAds and PreferencesHelper
 * held by App.Companion, plus AdManager's static helpers. Ad loads finish only when idle() drains
 * the main looper, so most tests assert a state, call idle(), then assert the next state. Progress
 * is read back from log lines under the Ads and LoadAds tags with count(). Values put into
 * a.a().fetched are cleared after every test so they cannot reach the next one.
 */
package com.simplemobiletools.gallery.Advertize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.g;
import com.google.firebase.remoteconfig.a;
import com.simplemobiletools.gallery.App;
import com.simplemobiletools.gallery.PreferencesHelper;
import com.simplemobiletools.gallery.R;
import com.simplemobiletools.gallery.activities.MainActivity;
import com.simplemobiletools.gallery.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadAdsTest {

    private LoadAds loadAds;
    private PreferencesHelper prefs;

    @Before
    public void start() {
        // These are the same instances the app uses, so a flag set through prefs is what loadAds
        // acts on.
        loadAds = App.Companion.getLoadAds();
        prefs = App.Companion.getPrefs();
    }

    @After
    public void clearFetched() {
        a.a().fetched.clear();
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is when posted ad loads complete and
        // their listeners fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches by substring, so "shown" counts the shown line of any ad unit and "loading" counts
     * every load started.
     */
    private static int count(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.contains(text)) n++;
        return n;
    }

    @Test
    public void remoteSettingsDefaultsAndFetchedValuesReachPreferences() {
        // Lets start-up work finish, after which the defaults hold: an interval of 30 and no ad on
        // start.
        idle();
        assertEquals(30, prefs.getInterstitialIntervalTime());
        assertFalse(prefs.getAdsOpenOnStartApp());

        // Values are put as strings; the assertions below show LoadAds converting them to a number
        // and to booleans.
        a.a().fetched.put("interstitial_interval", "45");
        a.a().fetched.put("interstitial_start", "true");
        a.a().fetched.put("interstitial_close", "true");
        // A new LoadAds reads the values again; after idle, 45 reaches the interval and true the
        // start flag.
        new LoadAds(RuntimeEnvironment.getApplication());
        idle();
        assertEquals(45, prefs.getInterstitialIntervalTime());
        assertTrue(prefs.getAdsOpenOnStartApp());

        // A value that is not a number leaves the previous interval of 45 in place, while the
        // close flag still updates to false in the same pass.
        a.a().fetched.put("interstitial_interval", "soon");
        a.a().fetched.put("interstitial_close", "false");
        new LoadAds(RuntimeEnvironment.getApplication());
        idle();
        assertEquals(45, prefs.getInterstitialIntervalTime());
        assertFalse(prefs.getAdsOpenOnCloseApp());
    }

    @Test
    public void mainScreenShowsLoadedBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout frame = main.findViewById(R.id.adFrame);
        // The loader puts its AdView into the frame as the first child.
        assertTrue(frame.getChildAt(0) instanceof AdView);
        // Exactly one banner load is logged for the banner unit id at the 320x50 size.
        assertEquals(1, count("Ads", main.getString(R.string.Banner_ad_id) + " (320x50): loading"));
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void bannersHiddenUntilLoadedAndOnFailure() {
        FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
        // Four paths are checked: LoadBanner with a frame, LoadBanner with an AdView,
        // AdManager.bannerAds, and bannerAds on a view that has no ad unit id.
        loadAds.LoadBanner(frame, 1);
        AdView view = new AdView(RuntimeEnvironment.getApplication());
        view.setAdUnitId("banner-unit");
        loadAds.LoadBanner(view, 1);
        AdView managed = new AdView(RuntimeEnvironment.getApplication());
        managed.setAdUnitId("banner-unit");
        AdManager.bannerAds(managed);
        AdView noUnitId = new AdView(RuntimeEnvironment.getApplication());
        AdManager.bannerAds(noUnitId);
        assertEquals(1, frame.getChildCount());
        // Every view stays GONE until its load completes; the frame gained exactly one child.
        for (View v : new View[]{frame, view, managed, noUnitId}) assertEquals(View.GONE, v.getVisibility());

        // After idle the three views with a unit id turn VISIBLE, while the one without fails to
        // load and stays GONE.
        idle();
        for (View v : new View[]{frame, view, managed}) assertEquals(View.VISIBLE, v.getVisibility());
        assertEquals(View.GONE, noUnitId.getVisibility());
    }

    @Test
    public void interstitialShownOnceLoaded() {
        loadAds.LoadInterstitialAdd(1, false);
        String unit = RuntimeEnvironment.getApplication().getString(R.string.Interstitial_ad_id);
        // The load is logged at once but nothing is shown until idle, so the ad is shown from its
        // loaded callback.
        assertEquals(1, count("Ads", unit + ": loading"));
        assertEquals(0, count("Ads", "shown"));
        idle();
        assertEquals(1, count("Ads", unit + ": shown"));
        // The latest toast matches ToastAdListener's text, so that listener was attached to this
        // interstitial.
        assertEquals("onAdLoaded()", ShadowToast.getTextOfLatestToast());

        // Called directly to check the failure text, e.g. code 3.
        new ToastAdListener(RuntimeEnvironment.getApplication()).onAdFailedToLoad(3);
        assertEquals("onAdFailedToLoad() error code: 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preloadedInterstitialShownOnlyWhenLoaded() {
        g preloaded = new g(RuntimeEnvironment.getApplication());
        // Two preloads are started, one for the given object and one inside LoadAds; the show call
        // before idle finds nothing loaded and shows nothing.
        loadAds.PreAdLoard(preloaded);
        loadAds.NormalPreAdLoard();
        loadAds.showNormalPreLoadInterstitialAd();
        idle();
        // Both preloads log completion once idle runs.
        assertEquals(2, count("LoadAds", "Pre Load Ad Completed"));
        assertEquals(0, count("Ads", "shown"));

        // Two show calls after loading produce one shown line, so a loaded preload is used once.
        loadAds.showNormalPreLoadInterstitialAd();
        loadAds.showNormalPreLoadInterstitialAd();
        assertEquals(1, count("Ads", "shown"));
        assertTrue(preloaded.a());
    }

    @Test
    public void startUpInterstitialFollowsPreferenceFlags() {
        String unit = RuntimeEnvironment.getApplication().getString(R.string.Interstitial_onstart_ad_id);
        // With the start and close flags at their default false, neither call starts a load, even
        // after idle.
        loadAds.preLoadInterstitialAd("OnClose");
        loadAds.showPreLoadOnStartCloseInterstitialAd();
        idle();
        assertEquals(0, count("Ads", "loading"));

        // With both flags on, the show call starts one load right away and shows the on-start unit
        // after idle.
        prefs.setAdsOpenOnStartApp(true);
        prefs.setAdsOpenOnCloseApp(true);
        loadAds.showPreLoadOnStartCloseInterstitialAd();
        assertEquals(1, count("Ads", "loading"));
        idle();
        assertEquals(1, count("Ads", unit + ": shown"));
    }

    @Test
    public void adManagerShowsReadyAdReloadsAfterCloseAndLoadsWhenNotReady() {
        // Cleared first; building SplashActivity is then expected to set it, as AppStartTest
        // asserts.
        AdManager.context = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // The splash left an ad loaded, so the first call shows it and starts a reload: one shown,
        // two loading lines.
        AdManager.interstitialShow(1);
        assertEquals(1, count("Ads", "shown"));
        assertEquals(2, count("Ads", "loading"));
        // Called before idle, nothing is ready yet, so this call starts another load (three
        // loading lines) instead of showing.
        AdManager.interstitialShow(1);
        assertEquals(1, count("Ads", "shown"));
        assertEquals(3, count("Ads", "loading"));

        // With argument 2, 100 rounds of idle then show must show at least once more but not every
        // time, so this argument gates showing by chance.
        for (int i = 0; i < 100; i++) {
            idle();
            AdManager.interstitialShow(2);
        }
        int shown = count("Ads", "shown");
        assertTrue(shown > 1 && shown < 101);
    }

    @Test
    public void pacingByChanceAndByInterval() {
        // Argument 1 is expected to refuse; argument 2 must give both outcomes over 100 tries.
        assertFalse(loadAds.isAdShow(1));
        boolean shown = false, skipped = false;
        for (int i = 0; i < 100; i++) {
            if (loadAds.isAdShow(2)) shown = true;
            else skipped = true;
        }
        assertTrue(shown && skipped);

        // With the stored time at 0, the first check passes and the immediate second one fails, so
        // a passing check stores the current time.
        App.lastAdOpenTimeOpen = 0;
        assertTrue(loadAds.isAdOpenInterval());
        assertFalse(loadAds.isAdOpenInterval());
        // Moving the stored time back by the interval less one second, e.g. 29 000 ms for an
        // interval of 30, is still inside the interval; one more second back reaches it and the
        // check passes.
        App.lastAdOpenTimeOpen -= prefs.getInterstitialIntervalTime() * 1000L - 1000;
        assertFalse(loadAds.isAdOpenInterval());
        App.lastAdOpenTimeOpen -= 1000;
        assertTrue(loadAds.isAdOpenInterval());
    }
}
