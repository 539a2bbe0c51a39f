/*
 * Runs the splash screen: it sets the layout, starts Mobile Ads and stores the preferences and the
 * screen width in AppSettings static fields. It then sizes the icon and logo from that width and
 * schedules a SplashRunnable 2.5 seconds later on the main thread. Two coroutine jobs are started
 * in GlobalScope: an app list fetch, awaited on the main dispatcher, and a ViewCounter task. The
 * ViewCounter task runs only when the wall-clock minute differs from the one saved under "MINUTE".
 * Every exception in onCreate is caught and dropped, so a failure skips the steps that follow it.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;
import helpers.CoroutineHelpers;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.content.SharedPreferences;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.ProgressBar;


import com.google.android.gms.ads.MobileAds;


import app.editor.ui.AdInitListener;
import app.editor.ui.AppListFetchTask;
import app.editor.ui.AppSettings;
import app.editor.ui.AwaitAppListCoroutineKt;
import app.editor.ui.SignalWaitCoroutineKt;
import app.editor.ui.SplashRunnable;
import app.editor.ui.ViewCounter;

import java.util.Calendar;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;




/**************************************************************** 
 * @class  com.ixritro.sceneryphotoeditor.WelcomeActivity
 * 
 * @brief  This class is starting welcome activity
*****************************************************************/


public final class WelcomeActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    public ImageView icon;
    public ImageView logo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.activity_welcome);
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new AdInitListener());
            // The file is named after the package and opened in mode 0 (private), and it is stored
            // before the minute check below reads it.
            AppSettings.preferences = getSharedPreferences(getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Get a reference to the current WindowMetrics
                WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
                // Insets of the system bars
                WindowInsets windowInsets = windowMetrics.getWindowInsets();
                // Ignoring visibility gives the system bar sizes even while the bars are hidden,
                // so the usable width always excludes them.
                Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                int insetsWidth = insets.right + insets.left;
                // For example, bounds 1080 wide with insets of 0 on the left and 0 on the right
                // give 1080.
                AppSettings.screenWidth = windowMetrics.getBounds().width() - insetsWidth;
                // This dp value uses the full bounds width, not the width less insets: 1080 /
                // 2.625 gives 411.
                int xdpi = (int)(windowMetrics.getBounds().width() / getResources().getDisplayMetrics().density);
                AppSettings.screenWidthDp = xdpi;
                int boundsHeight = windowMetrics.getBounds().height();
            } else {
                final DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // On older APIs, screenWidth is set to the display's pixel width inside this
                // expression, and that value is then divided by the density.
                AppSettings.screenWidthDp = (int)((AppSettings.screenWidth = dm.widthPixels) / getResources().getDisplayMetrics().density);
            }

            float density = getResources().getDisplayMetrics().density;
            ProgressBar pb = findViewById(R.id.progress_bar);

            icon = findViewById(R.id.icon);
            logo = findViewById(R.id.logo);
            // The icon is a square: with a 1080 px screen, 1080 / 2.5 gives 432 px per side.
            int w =(int)(AppSettings.screenWidth/2.5);
            icon.getLayoutParams().width = w;
            icon.getLayoutParams().height = w;
            w = (int)(AppSettings.screenWidth/1.25);
            logo.getLayoutParams().width = w;
            // With a 1080 px screen, the logo is 864 wide and (int)(864 * 0.66) = 570 high.
            logo.getLayoutParams().height = (int)(w * 0.66);

            final Looper mLooper = Looper.getMainLooper();
            Handler handler = new Handler(mLooper);
            // SplashRunnable gets this activity and runs 2500 ms later on the main looper.
            handler.postDelayed(new SplashRunnable(this), 2500L);

            AppSettings ap = new AppSettings();
            GlobalScope scope = GlobalScope.INSTANCE;
            try
            {
                // The fetch runs asynchronously in GlobalScope with the new AppSettings, and
                // awaitAppList turns the Deferred into a coroutine body that is launched on the
                // main dispatcher. A failure here is dropped, so the minute check still runs.
                Deferred task = CoroutineHelpers.async(scope, new AppListFetchTask(ap, null));
                Function2 awaitCoroutine = AwaitAppListCoroutineKt.awaitAppList(task);
                CoroutineHelpers.launch(Dispatchers.getMain(), awaitCoroutine);
            }
            catch(Exception e)
            {

            }

            // refresh once per minute
            SharedPreferences simpleWallpaperPrefs = AppSettings.preferences;
            // Stores the minutes since 1970, so only a start within the same minute counts as
            // unchanged.
            int oldMinute = simpleWallpaperPrefs.getInt("MINUTE", 0);

            // Whole milliseconds are divided down to whole minutes, so 120000 ms gives 2.
            int newMinute2 = (int) (Calendar.getInstance().getTimeInMillis() / 60000);

            // On the first start the stored default of 0 differs from the current minute, so the
            // counter runs.
            if(oldMinute != newMinute2)
            {
                SharedPreferences.Editor shiftPreferencesEditor = AppSettings.preferences.edit();
                // The new minute is saved before the task starts, so another start within the same
                // minute skips the counter.
                shiftPreferencesEditor.putInt("MINUTE", newMinute2).apply();
                SharedPreferences preferences = AppSettings.preferences;
                Deferred task = CoroutineHelpers.async(scope, new ViewCounter(this, null));
                // The lambda ignores its scope and waits on the ViewCounter Deferred with the
                // given continuation.
                Function2 awaitCoroutine = (scope1, completion) -> SignalWaitCoroutineKt.wait(task, (Continuation) completion);
                CoroutineHelpers.launch(Dispatchers.getMain(), awaitCoroutine);
            }

        }catch (Exception ex)
        {

        }
    }
}
