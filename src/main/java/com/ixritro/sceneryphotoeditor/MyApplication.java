package com.ixritro.sceneryphotoeditor;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the error reports, whose callers hand in none.
 */
public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
