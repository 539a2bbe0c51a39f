package app.editor.ui;

import android.content.Intent;

import com.ixritro.sceneryphotoeditor.MainActivity;
import com.ixritro.sceneryphotoeditor.WelcomeActivity;

/**
 * The splash screen's delayed step: opens the main menu and closes the splash.
 */
public final class SplashRunnable implements Runnable {
    public final WelcomeActivity activity;

    public SplashRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from the main menu does not
        // return here.
        activity.finish();
    }
}
