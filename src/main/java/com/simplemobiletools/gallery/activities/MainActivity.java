/*
 * Main screen: it inflates activity_main, hands its adFrame container to the app-wide ad loader
 * from App.Companion to be filled with a banner, and starts AboutActivityNew when the About button
 * is pressed.
 */
package com.simplemobiletools.gallery.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.d;
import android.view.View;
import android.widget.FrameLayout;

import com.simplemobiletools.commons.activities.AboutActivityNew;
import com.simplemobiletools.gallery.App;
import com.simplemobiletools.gallery.R;

public final class MainActivity extends d {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The loader must already exist when this runs, and the cast requires adFrame to be a
        // FrameLayout in the layout.
        App.Companion.getLoadAds().LoadBanner((FrameLayout) findViewById(R.id.adFrame));
    }

    // joined to the About button by android:onClick in activity_main
    public void openAbout(View view) {
        startActivity(new Intent(this, AboutActivityNew.class));
    }
}
