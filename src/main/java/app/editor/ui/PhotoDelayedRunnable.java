/*
 * Posted runnable that steps a PhotoActivity through orientation values and retries its work
 * through runAttempt. Action 0 resets orientation to 1 and retries. Any other action increments
 * orientation and retries only while the result is below 5, so from 1 successive posts try 2, 3
 * and 4, and reaching 5 ends the sequence.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;

import com.ixritro.sceneryphotoeditor.PhotoActivity;

public final class PhotoDelayedRunnable implements Runnable {
    public final int action;
    public final PhotoActivity activity;

    public PhotoDelayedRunnable(PhotoActivity photoActivity, int action) {
        this.action = action;
        this.activity = photoActivity;
    }

    @Override
    public final void run() {
        PhotoActivity photoActivity;
        switch (this.action) {
            case 0:
                photoActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                photoActivity.orientation = 1;
                photoActivity.runAttempt();
                break;
            default:
                photoActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                int previous = photoActivity.orientation;
                photoActivity.orientation = previous + 1;
                if (photoActivity.orientation < 5) {
                    photoActivity.runAttempt();
                    break;
                }
                break;
        }
    }
}
