/*
 * Robolectric checks of app start-up. The launcher test resolves the launcher activity from the
 * manifest, follows the one intent it starts to the main screen and prints that screen's visible
 * views. A second test re-runs App.onCreate to check its one-off logs and the English override,
 * and a third feeds three payloads through bb.received and checks which get logged.
 */
package com.simplemobiletools.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.onesignal.ak;
import com.onesignal.bb;
import com.simplemobiletools.gallery.Advertize.AdManager;
import com.simplemobiletools.gallery.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Starts the app as Android's launcher would and prints the screen it reaches; the README's start
 * command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsSplashWhichOpensMainScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Robolectric created the application, and so ran App.onCreate, before the test, so both
        // shared objects must already exist.
        assertNotNull(App.Companion.getPrefs());
        assertNotNull(App.Companion.getLoadAds());

        // Cleared so the assertion below proves that the splash screen set it.
        AdManager.context = null;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving MAIN with the LAUNCHER category finds whichever activity the manifest marks,
        // so the test follows the manifest rather than a fixed class.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen must start exactly one activity, the main screen, and finish itself.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertNotNull(AdManager.context);

        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Lets posted work such as the banner load complete before printing, since print skips
        // views that are not visible.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.activityInfo.name + ", reached " + main.getClass().getName() + ":");
        print(main.getWindow().getDecorView(), "  ");
    }

    @Test
    public void startUpStepsAndEnglishOnlyWhenAsked() {
        // The single application start before this test logged once under each tag.
        assertEquals(1, ShadowLog.getLogsForTag("Fabric").size());
        assertEquals(1, ShadowLog.getLogsForTag("Reprint").size());
        App app = (App) RuntimeEnvironment.getApplication();
        // With the fr qualifier and no stored flag, onCreate keeps French.
        RuntimeEnvironment.setQualifiers("fr");
        app.onCreate();
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // commit writes at once, so the next onCreate reads true and the locale becomes en.
        app.getSharedPreferences("settings", 0).edit().putBoolean("useEnglish", true).commit();
        app.onCreate();
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void pushLogsCustomKeyOnly() throws Exception {
        // Only the first payload has customkey; the one without it and the null one must log
        // nothing.
        bb.received(new ak(new JSONObject("{\"customkey\": \"gallery\"}")));
        bb.received(new ak(new JSONObject("{\"other\": 1}")));
        bb.received(new ak(null));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OneSignalExample");
        assertEquals(1, logs.size());
        assertEquals("customkey set with value: gallery", logs.get(0).msg);
    }

    /**
     * Prints depth first, one line per visible view, two more spaces per level; a TextView adds
     * its quoted text, and a view that is not visible is skipped with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
