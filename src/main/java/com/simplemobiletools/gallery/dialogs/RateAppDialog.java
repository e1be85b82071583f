/*
 * Shows a rate-this-app dialog, either by chance or on demand, and sends the user to the store
 * page. RateAppDialog(int) rolls the chance and calls showDialog. showDialog does nothing once the
 * saved rate-app preference is true. Pressing rate logs an event, opens the store page and sets
 * that preference. Cancel only closes the dialog.
 */
package com.simplemobiletools.gallery.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.crashlytics.android.a.b;
import com.crashlytics.android.a.m;
import com.simplemobiletools.gallery.App;
import com.simplemobiletools.gallery.R;

import java.util.Random;

public class RateAppDialog {

    /**
     * Context used both to build the dialog and to launch the store page.
     */
    Context mContext;

    public RateAppDialog(Context mContext)
    {
        this.mContext = mContext;
    }

    public void RateAppDialog(int chanceOfAppearing)
    {
        // nextInt(n) returns 0 to n-1, so 1 comes up with chance 1/n; with n = 4 the dialog shows
        // about one call in four. Zero or a negative n makes nextInt throw.
        int randomNumber = new Random().nextInt(chanceOfAppearing);

        // nextInt(1) always returns 0, which never equals 1, so n = 1 needs its own branch to
        // always show.
        if(chanceOfAppearing == 1)
            showDialog();
        else if(randomNumber == 1)
            showDialog();
    }

    public void showDialog()
    {
        if (!App.Companion.getPrefs().getRateApp()) {

        final Dialog mDialog = new Dialog(mContext);
        mDialog.setCancelable(true);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.rateapp_layout);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();

        final AppCompatImageView imageView = mDialog.findViewById(R.id.material_design_icon);
        // Below Lollipop a non-vector copy of the icon is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            imageView.setImageResource(R.drawable.rateus_icons);
        else
            imageView.setImageResource(R.drawable.rateus_icons_not_vector);

        TextView cancel = mDialog.findViewById(R.id.cancel);

        TextView rateUs = mDialog.findViewById(R.id.rateApp);
        rateUs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Any failure while logging the event is swallowed, so it cannot stop the store
                // page from opening.
                try {
                    b.c().a(new m("RateApp"));
                } catch (Exception e) {

                }

                // If no app can open the link, the exception is swallowed and the preference is
                // still set below.
                try {
                    String link = "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    // mContext may be the application context, which starts activities only in a new task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } catch (Exception e) {

                }

                // This is set after any attempt, so the dialog stays hidden from now on even if
                // the store failed to open.
                App.Companion.getPrefs().setRateApp(true);
                mDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel leaves the preference unset, so later calls may show the dialog again.
                mDialog.dismiss();
            }
        });

    }
    }

}
