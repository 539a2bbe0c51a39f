package com.ixritro.sceneryphotoeditor;

import android.app.Application;
import android.content.Context;

import app.editor.ui.AppSettings;

/**
 * The application; keeps its context for the error reports, whose callers hand in none, and
 * measures the screen for screens started without the splash.
 */
public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Measured here because Application.onCreate runs before any activity, so every screen
        // finds a width.
        AppSettings.screenWidth = getResources().getDisplayMetrics().widthPixels;
    }
}
