/*
 * Activity base whose onCreate always finishes super.onCreate before calling the abstract
 * initActivity, so subclass start-up code runs on an already created activity.
 */
package com.simplemobiletools.commons.activities;

import android.os.Bundle;
import android.support.v7.app.d;

/**
 * Splash screen base: once created, the subclass's initActivity decides where the app goes.
 */
public abstract class BaseSplashActivity extends d {

    public abstract void initActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }
}
