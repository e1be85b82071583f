/*
 * Robolectric tests for the About screen, reached the way a user reaches it. Before each test the
 * main screen is built, its About button is clicked, and AboutActivityNew is built from the intent
 * that click started. The click helper presses a view and returns the next intent the activity
 * started, or null when it started none, which is how the link, share and mail actions are
 * checked. Mail dialogs are found as ShadowDialog's latest dialog and driven through their
 * android.R.id.button1 (send) and button2 (cancel) buttons.
 */
package com.simplemobiletools.commons.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import com.simplemobiletools.commons.R;
import com.simplemobiletools.gallery.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityNewTest {

    /**
     * Page both Rate us targets must open; it is compared as the whole data string, so any change
     * to the link fails the test.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.photogallery.gallerygo";

    private AboutActivityNew about;

    @Before
    public void openFromMainScreen() {
        // setup() takes the activity through create, start and resume, so the layout and its About
        // button exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.about).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails every test early if the About button stops targeting AboutActivityNew.
        assertEquals(AboutActivityNew.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent so the About screen sees exactly what the main screen
        // sent.
        about = Robolectric.buildActivity(AboutActivityNew.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * sees only activities started since the previous one; null means the click started nothing.
     */
    private Intent click(int id) {
        about.findViewById(id).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void toolbarVersionAndBack() {
        Toolbar toolbar = about.findViewById(R.id.toolbar);
        assertEquals("About", toolbar.getTitle().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString());
        // The toolbar's navigation button is one of its ImageButton children; the loop clicks
        // every such child and the activity must then be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateUsOpensStorePageFromBothIds() {
        // The card and the inner rateUs view are both click targets and must open the same page
        // with ACTION_VIEW.
        for (int id : new int[]{R.id.rateus_card, R.id.rateUs}) {
            Intent intent = click(id);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(STORE_PAGE, intent.getDataString());
        }
    }

    @Test
    public void shareAppOpensChooserOnlyWhenTextCanBeShared() throws Exception {
        // With no installed app able to take a text/plain send, the Share click must start
        // nothing.
        assertNull(click(R.id.shareApp));

        // Registering a fake activity with an ACTION_SEND, DEFAULT, text/plain filter in the
        // shadow package manager makes a text share resolvable, so the second click opens a
        // chooser.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        ComponentName sharer = new ComponentName("com.example.sharer", "com.example.sharer.Share");
        shadowOf(about.getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(about.getPackageManager()).addIntentFilterForActivity(sharer, filter);

        // The chooser carries the "Share app" title and wraps the actual send intent under
        // EXTRA_INTENT.
        Intent chooser = click(R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share app", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text is the app_share string formatted with the package name.
        assertEquals(about.getString(R.string.app_share, "com.photogallery.gallerygo"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void instagramAndGooglePlusOpenTheirPagesInNewTask() {
        Intent instagram = click(R.id.app_instagram);
        assertEquals(AboutActivityNew.INSTAGRAM_PAGE, instagram.getDataString());
        // assertEquals on the whole flags value means NEW_TASK must be the only flag set on this
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, instagram.getFlags());
        Intent googlePlus = click(R.id.app_google_plus);
        assertEquals(Intent.ACTION_VIEW, googlePlus.getAction());
        assertEquals(AboutActivityNew.GOOGLE_PLUS_COMMUNITY, googlePlus.getDataString());
    }

    @Test
    public void mailDialogsSendTheirSubjectAndText() {
        // The three arrays are parallel: index i pairs a button with its dialog title and mail
        // subject, e.g. index 1 is report_bug with "Report a bug" and "Report Bug : Gallery".
        int[] ids = {R.id.contact_us, R.id.report_bug, R.id.feedback_feature};
        String[] titles = {"Contact us", "Report a bug", "Feedback & features"};
        String[] subjects = {"Contact us : Gallery", "Report Bug : Gallery", "Feedback & Feature : Gallery"};
        for (int i = 0; i < ids.length; i++) {
            // Opening a mail dialog starts no activity; the mail intent appears only after the
            // send button is pressed.
            assertNull(click(ids[i]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.tvGeneral)).getText().toString());
            // The send button's text colour must be color_accent.
            assertEquals(about.getColor(R.color.color_accent), ((TextView) dialog.findViewById(android.R.id.button1)).getCurrentTextColor());
            ((EditText) dialog.findViewById(R.id.edFeedbackDetails)).setText("Hello " + i);
            // Sends whatever text was just typed, here "Hello 0", "Hello 1" or "Hello 2".
            dialog.findViewById(android.R.id.button1).performClick();

            Intent mail = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertEquals(subjects[i], mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("Hello " + i, mail.getStringExtra(Intent.EXTRA_TEXT));
            // Each mail goes to one fixed recipient as message/rfc822, is pinned to the
            // com.google.android.gm package, and sending also closes the dialog.
            assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals("message/rfc822", mail.getType());
            assertEquals("com.google.android.gm", mail.getPackage());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void emptyMailKeepsDialogAndCancelDismisses() {
        // Pressing send with the text box left empty must show the toast, start nothing and leave
        // the dialog open.
        click(R.id.contact_us);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals("Please enter something.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(about).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        // Only the cancel button closes the dialog in this case.
        dialog.findViewById(android.R.id.button2).performClick();
        assertFalse(dialog.isShowing());
    }
}
