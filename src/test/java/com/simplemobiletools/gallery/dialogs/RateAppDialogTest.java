/*
 * Robolectric tests for the rate-app dialog, opened through LoadAds.RateAppDialog or a new
 * RateAppDialog. Rating must log an Answers event, open the store page, store the rate flag and
 * stop the dialog from appearing again, while cancel only closes it. Whether a call showed a
 * dialog is told by ShadowDialog's latest dialog changing to a new object.
 */
package com.simplemobiletools.gallery.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.simplemobiletools.gallery.App;
import com.simplemobiletools.gallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RateAppDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rateLogsEventOpensStoreStoresFlagAndIsNotShownAgain() {
        // Argument 1 is expected to show the dialog at once.
        App.Companion.getLoadAds().RateAppDialog(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The icon must have a drawable set.
        assertNotNull(((ImageView) dialog.findViewById(R.id.material_design_icon)).getDrawable());

        dialog.findViewById(R.id.rateApp).performClick();
        assertEquals("event: RateApp", ShadowLog.getLogsForTag("Answers").get(0).msg);
        // Started from the application context, so the intent is read from the application's
        // shadow rather than an activity's.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.photogallery.gallerygo", store.getDataString());
        assertTrue(App.Companion.getPrefs().getRateApp());
        assertFalse(dialog.isShowing());

        // After rating, even a new instance must show nothing: the latest dialog stays the same
        // object.
        new RateAppDialog(app).RateAppDialog(1);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelOnlyDismissesAndOtherChancesShowSometimes() {
        RateAppDialog rateAppDialog = new RateAppDialog(app);
        rateAppDialog.RateAppDialog(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog without setting the flag or starting anything.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(App.Companion.getPrefs().getRateApp());
        assertNull(shadowOf(app).getNextStartedActivity());

        int shown = 0;
        for (int i = 0; i < 100; i++) {
            // Argument 2 must show on some of the 100 calls and not on others; a call counts as
            // shown only when a new dialog object appears.
            rateAppDialog.RateAppDialog(2);
            if (ShadowDialog.getLatestDialog() != dialog) shown++;
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(shown > 0 && shown < 100);
    }
}
