/*
 * Redraws the crop screen's preview as a seek bar moves. Each progress change reads the contrast,
 * brightness and saturation bars held by CropActivity, scales the first and last, and passes them
 * with photoBitmap to the activity's applyBrightnessContrast. The result is then shown in the
 * activity's photo view. Nothing is cached here: every value is read from the activity at call
 * time, so those views and the bitmap must be set before a bar fires.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.ixritro.sceneryphotoeditor.CropActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CropSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Picks a branch in each callback, but mode 0, mode 1 and every other value run identical
     * steps, so the value changes no outcome.
     */
    public final int mode;
    public final CropActivity activity;
    public CropSeekBarListener(CropActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    /**
     * Uses the positions of all three bars rather than the progress argument, so each redraw
     * combines every setting; fromUser is not tested, so programmatic setProgress calls redraw
     * too.
     */
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        int mode = this.mode;
        CropActivity activity = this.activity;

        switch (mode) {
            case 0:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            // An unset field ends the callback with an UninitializedPropertyAccessException naming
            // it; photoBitmap is checked first, so a missing image stops the call before any bar
            // is read.
            Bitmap bitmap = activity.photoBitmap;
            if (bitmap == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                throw null;
            }
            ProgressBar contrastSeekBar1 = activity.contrastSeekBar;
            if (contrastSeekBar1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar");
                throw null;
            }
            // Contrast is divided by 25 below: progress 25 gives 1.0f, 50 gives 2.0f, 0 gives
            // 0.0f.
            float f = contrastSeekBar1.getProgress();
            ProgressBar brightSeekBar1 = activity.brightSeekBar;
            if (brightSeekBar1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar");
                throw null;
            }
            // Brightness is passed unscaled, only widened to float: progress 40 becomes 40.0f.
            int i = brightSeekBar1.getProgress();
            ProgressBar saturationSeekBar1 = activity.saturationSeekBar;
            if (saturationSeekBar1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar");
                throw null;
            }
            // Saturation is divided by 20, so 20 gives 1.0f and 10 gives 0.5f; the source is
            // photoBitmap, and the result is not written back to it.
            Bitmap applyBrightnessContrast = CropActivity.access$applyBrightnessContrast(activity, bitmap, f / 25.0f, (float)i, saturationSeekBar1.getProgress() / 20.0f);
            ImageView photoImage1 = activity.photo;
            if (photoImage1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            // The view is checked only after the work is done, so an unset photo discards the
            // computed bitmap.
            photoImage1.setImageBitmap(applyBrightnessContrast);
            return;
            // Repeats mode 0 step for step; a change to the scaling must be copied into every
            // branch to keep them alike.
            case 1:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            Bitmap bitmap2 = activity.photoBitmap;
            if (bitmap2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                throw null;
            }
            ProgressBar contrastSeekBar2 = activity.contrastSeekBar;
            if (contrastSeekBar2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar");
                throw null;
            }
            float f2 = contrastSeekBar2.getProgress();
            ProgressBar brightSeekBar2 = activity.brightSeekBar;
            if (brightSeekBar2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar");
                throw null;
            }
            int i2 = brightSeekBar2.getProgress();
            ProgressBar saturationSeekBar2 = activity.saturationSeekBar;
            if (saturationSeekBar2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar");
                throw null;
            }
            Bitmap applyBrightnessContrast2 = CropActivity.access$applyBrightnessContrast(activity, bitmap2, f2 / 25.0f, (float)i2, saturationSeekBar2.getProgress() / 20.0f);
            ImageView photoImage2 = activity.photo;
            if (photoImage2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            photoImage2.setImageBitmap(applyBrightnessContrast2);
            return;
            // Any mode other than 0 or 1 lands here and runs the same computation.
            default:
                   Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            Bitmap bitmap3 = activity.photoBitmap;
            if (bitmap3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                throw null;
            }
            ProgressBar contrastSeekBar3 = activity.contrastSeekBar;
            if (contrastSeekBar3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar");
                throw null;
            }
            float f3 = contrastSeekBar3.getProgress();
            ProgressBar brightSeekBar3 = activity.brightSeekBar;
            if (brightSeekBar3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar");
                throw null;
            }
            int i3 = brightSeekBar3.getProgress();
            ProgressBar saturationSeekBar3 = activity.saturationSeekBar;
            if (saturationSeekBar3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar");
                throw null;
            }
            Bitmap applyBrightnessContrast3 = CropActivity.access$applyBrightnessContrast(activity, bitmap3, f3 / 25.0f, (float)i3, saturationSeekBar3.getProgress() / 20.0f);
            ImageView photoImage3 = activity.photo;
            if (photoImage3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            photoImage3.setImageBitmap(applyBrightnessContrast3);
            return;

}

    }
    /**
     * Start and stop of a touch only null-check seekBar, so the preview updates live during a
     * drag, not on release.
     */
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        int mode = this.mode;
        switch (mode) {

            case 0:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            return;
            case 1:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            return;
            default:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            return;

}

    }
    /**
     * Release adds no redraw, so the last onProgressChanged result stays on screen.
     */
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        int mode = this.mode;
        switch (mode) {

            case 0:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            return;
            case 1:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            return;
            default:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            return;

}

    }
}
