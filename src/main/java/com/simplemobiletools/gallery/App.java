/*
 * Builds the process-wide state at start-up: library setup calls, the preferences helper, the ad
 * loader and notification setup, with the library calls wrapped so that their failures do not stop
 * start-up. Companion gives checked access to the two static objects and throws if either is read
 * before onCreate assigns it. lastAdOpenTimeOpen starts at 0, which LoadAds treats as no ad
 * allowed yet.
 */
package com.simplemobiletools.gallery;

import android.content.Context;
import android.support.f.b;

import com.crashlytics.android.a_2;
import com.onesignal.bb;
import com.simplemobiletools.gallery.Advertize.LoadAds;
import com.simplemobiletools.gallery.helpers.NotificationReceiver;

import io.fabric.sdk.android.c;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class App extends b {
    public static final Companion Companion = new Companion(null);
    public static PreferencesHelper prefs;
    public static LoadAds loadAds;
    public static long lastAdOpenTimeOpen;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // A failure here is swallowed so the rest of setup still runs.
            c.a(this, new a_2());
        } catch (Exception e) {
        }

        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // prefs is assigned before LoadAds is built, because the callback that the LoadAds
        // constructor registers writes through Companion.getPrefs.
        prefs = new PreferencesHelper(applicationContext);
        loadAds = new LoadAds(applicationContext);
        com.simplemobiletools.commons.extensions.AppKt.checkUseEnglish(this);
        com.github.ajalt.reprint.a.c.a(this);

        // Both calls share one try, so a failure in the first skips the second.
        try {
            bb.b(this).a(bb.n.None).a();
            bb.b(this).a(new NotificationReceiver()).a();
        } catch (Exception ex) {

        }
    }

    public static final class Companion {
        public final PreferencesHelper getPrefs() {
            PreferencesHelper helper = App.prefs;
            // If onCreate has not yet assigned prefs, this throws with the field name, so null is
            // never returned.
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
            }

            return helper;
        }

        public final void setPrefs(PreferencesHelper helper) {
            // A null helper throws here, which keeps the getter's non-null guarantee.
            Intrinsics.checkNotNullParameter(helper, "<set-?>");
            App.prefs = helper;
        }

        public final LoadAds getLoadAds() {
            LoadAds ads = App.loadAds;
            if (ads == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadAds");
            }

            return ads;
        }

        public final void setLoadAds(LoadAds ads) {
            Intrinsics.checkNotNullParameter(ads, "<set-?>");
            App.loadAds = ads;
        }

        private Companion() {
        }

        /**
         * The static Companion field is created through this constructor with a null marker; it
         * only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
