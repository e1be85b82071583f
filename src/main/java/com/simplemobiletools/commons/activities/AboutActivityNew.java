/*
 * Shows an about screen with the app version and turns taps on its views into a store page, a
 * share chooser, two web pages or a feedback dialog. onCreate sets the layout and toolbar, then
 * fills the version label. onClick dispatches by view id. Dialog fills one shared layout with the
 * title and text for one of three request kinds. When the user sends, it builds a mail intent
 * whose recipient, type and target package come from Email before startActivity runs. The three
 * kind constants are compile-time ints, so unlike the resource ids they can label switch cases.
 */
package com.simplemobiletools.commons.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ah;
import android.support.v4.content.c;
import android.support.v7.app.d;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.simplemobiletools.commons.R;

public class AboutActivityNew extends d implements View.OnClickListener {

    private final int CONTACT_US = 0;
    private final int REPORT_BUG = 1;
    private final int FEEDBACK_FEATURES = 2;


    private TextView tvAppVersion;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_new);

        toolbar = findViewById(R.id.toolbar);
        setTitle(R.string.about);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon acts like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initView();
    }

    private void initView() {

        tvAppVersion = findViewById(R.id.tvAppVersion);

        try {
            // The version name comes from this package's own package info. Any exception, such as
            // the package not being found, hides the label instead of showing a partial string.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            tvAppVersion.setText("Version " + version);
        } catch (Exception e) {
            tvAppVersion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // R.id values of a library module are not constants, so no switch here
        int id = v.getId();
        // Two view ids open the same store page, with this app's package name appended. A failure
        // to start it is swallowed, so on a device with no handler the tap does nothing.
        if (id == R.id.rateus_card || id == R.id.rateUs) {
            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (Exception e) {
            }
        } else if (id == R.id.shareApp) {
            shareApp();
        } else if (id == R.id.app_instagram) {
            openUrl(INSTAGRAM_PAGE);
        } else if (id == R.id.app_google_plus) {
            openUrl(GOOGLE_PLUS_COMMUNITY);
        } else if (id == R.id.contact_us) {
            Dialog(CONTACT_US);
        } else if (id == R.id.report_bug) {
            Dialog(REPORT_BUG);
        } else if (id == R.id.feedback_feature) {
            Dialog(FEEDBACK_FEATURES);
        }
    }

    private void Dialog(int feature) {

        final View subLayout = LayoutInflater.from(this).inflate(R.layout.feedback_dialog, null, false);

        final MaterialDialog.a builder = new MaterialDialog.a(this);
        builder.a(true);

        // Each of the three cases below replaces this default subject. Only an unknown feature
        // value keeps it, and that gives the text joined to the app name with no separator.
        String subject = "Contact us" + getString(R.string.app_name);
        final TextView tvGeneral = subLayout.findViewById(R.id.tvGeneral);
        final TextView txtDesc = subLayout.findViewById(R.id.txt_desc);
        final EditText edFeedbackDetails = subLayout.findViewById(R.id.edFeedbackDetails);

        switch (feature) {
            case CONTACT_US:
                subject = "Contact us : " + getString(R.string.app_name);
                tvGeneral.setText(R.string.contact_us);
                txtDesc.setText(R.string.contact_us_desc);
                break;
            case REPORT_BUG:
                subject = "Report Bug : " + getString(R.string.app_name);
                tvGeneral.setText(R.string.report_bugs_title);
                txtDesc.setText(R.string.report_bug_desc);
                break;

            case FEEDBACK_FEATURES:
                subject = "Feedback & Feature : " + getString(R.string.app_name);
                tvGeneral.setText(R.string.feedback_feature);
                txtDesc.setText(R.string.feedback_feature_desc);
                break;
        }

        // A final copy is needed because the anonymous listener below captures it.
        final String finalSubject = subject;

        builder.a(subLayout, false);
        builder.a("Send Mail").a(c.c(this, R.color.color_accent));
        builder.b("Cancel").b(c.c(this, R.color.theme_solarized_background_color));
        builder.a(new MaterialDialog.i() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.b which) {

                // The message is read when the button is pressed, not when the dialog is built, so
                // it holds what the user typed.
                String msg = edFeedbackDetails.getText().toString();


                // An empty message keeps the dialog open and asks for input. dismiss runs only
                // after startActivity succeeds, so a failed send also leaves the dialog open with
                // the typed text.
                if (!TextUtils.isEmpty(msg)) {

                    try {

                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.putExtra(Intent.EXTRA_SUBJECT, finalSubject);
                        send.putExtra(Intent.EXTRA_TEXT, msg);
                        // Email must run before startActivity, because it adds the recipient, type
                        // and package that the intent resolves against.
                        Email(send);
                        startActivity(send);
                        dialog.dismiss();

                    } catch (Exception ex) {
                        Toast.makeText(AboutActivityNew.this, "No mail app found.", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    Toast.makeText(AboutActivityNew.this, "Please enter something.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        builder.b(new MaterialDialog.i() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.b which) {
                dialog.dismiss();
            }
        });

        builder.c();
    }

    /**
     * Mutates the given intent in place. The package restriction means the intent resolves only
     * inside that one app. If nothing there handles it, startActivity in the caller throws and the
     * caught exception shows a toast and leaves the dialog open.
     */
    public void Email(Intent send) {
        try {
            // The single recipient comes from a string resource. Type and package are set after it
            // in the same try, so a failing resource lookup skips all three.
            send.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.contactus_email)});
            send.setType("message/rfc822");
            send.setPackage("com.google.android.gm");

        } catch (Exception ex) {
        }
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // NEW_TASK lets the viewer start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void shareApp() {
        // The share text is the app_share format string with this package name put in its
        // placeholder.
        Intent share = ah.a.a(this).a("text/plain")
                .a((CharSequence) String.format(getString(R.string.app_share), getPackageName()))
                .a();

        // Checking for a handler first means the chooser opens only when some activity accepts
        // plain text; otherwise the tap does nothing.
        if (share.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(share, getResources().getText(R.string.action_share)));
        }
    }


    public static final String GOOGLE_PLUS_COMMUNITY = "https://plus.google.com/u/0/communities/100000000000000000000";
    public static final String INSTAGRAM_PAGE = "https://www.instagram.com/exampleapp/";

}
