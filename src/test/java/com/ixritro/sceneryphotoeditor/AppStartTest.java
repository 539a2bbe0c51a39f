/*
 * Boots the launcher activity under Robolectric and checks the splash timing. The package's launch
 * intent must resolve to WelcomeActivity. Nothing may be started during the first 2400 ms of
 * main-looper time, and by 2500 ms MainActivity has been started and the splash is finishing.
 */
package com.ixritro.sceneryphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The program's start: the launcher activity shows the splash and hands on to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOnToMainMenuAfterTwoAndAHalfSeconds() throws Exception {
        // Asks the package manager for the launch intent instead of naming an activity, so the
        // activity the manifest marks as launcher is what gets checked.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixritro.sceneryphotoeditor");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity splash = controller.get();
        System.out.println("shows: " + launcher.getSimpleName());
        assertEquals(WelcomeActivity.class, launcher);

        // Advancing the paused main looper's clock by 2400 ms must leave the hand-off still
        // pending. The next 100 ms, which reaches 2500 ms in all, must trigger it.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("hands on to: " + next.getComponent().getShortClassName().replaceFirst("^\\.", ""));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
