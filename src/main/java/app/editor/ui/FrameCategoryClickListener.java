/*
 * Maps action to the shared static frame mode, then starts FramesActivity through the activity's
 * result launcher. That way the frame chosen there is delivered to the launcher's registered
 * callback.
 */
package app.editor.ui;

import android.content.Intent;
import android.view.View;

import com.ixritro.sceneryphotoeditor.FrameCategoryActivity;
import com.ixritro.sceneryphotoeditor.FramesActivity;

/**
 * Click handler that sets a frame mode from action and opens FramesActivity.
 */
public final class FrameCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final FrameCategoryActivity categoryActivity;

    public FrameCategoryClickListener(FrameCategoryActivity frameCategoryActivity, int i) {
        this.action = i;
        this.categoryActivity = frameCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.action;
        FrameCategoryActivity activity = this.categoryActivity;
        // For actions 0 to 2 the mode is one more than the action, so action 1 sets mode 2. Every
        // other action, including negative values, gets mode 4.
        switch (id) {
            case 0: {
                AppSettings.frameMode = 1;
                // The static frameMode is written before the launch because it is the only value
                // passed along; the intent itself carries no extras.
                Intent intent = new Intent(activity, FramesActivity.class);
                activity.framesLauncher.launch(intent);
                break;
            }
            case 1: {
                AppSettings.frameMode = 2;
                Intent intent = new Intent(activity, FramesActivity.class);
                activity.framesLauncher.launch(intent);
                break;
            }
            case 2: {
                AppSettings.frameMode = 3;
                Intent intent = new Intent(activity, FramesActivity.class);
                activity.framesLauncher.launch(intent);
                break;
            }
            default: {
                AppSettings.frameMode = 4;
                Intent intent = new Intent(activity, FramesActivity.class);
                activity.framesLauncher.launch(intent);
            }
        }
    }
}
