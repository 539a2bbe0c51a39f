/*
 * Recomputes the photo frame editor's preview on every seek bar change. The handler collects the
 * contrast, brightness and saturation bar positions from PhotoFrameEditActivity and converts
 * contrast and saturation to scale factors. It feeds them with the activity's photoBitmap to the
 * activity's applyBrightnessContrast and places the returned bitmap in the photo view. The
 * listener owns only the activity reference and a fixed mode, so the bitmap and all four views
 * must already be assigned on the activity when a bar first moves.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.ixritro.sceneryphotoeditor.PhotoFrameEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFrameSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Chooses a switch branch per callback, yet every branch in all three methods does the same
     * thing, so any value behaves alike.
     */
    public final int mode;
    public final PhotoFrameEditActivity activity;
    public PhotoFrameSeekBarListener(PhotoFrameEditActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    /**
     * Reads every bar from the activity instead of using progress, so moving one bar keeps the
     * other two settings; with no fromUser test, code-driven progress changes also redraw.
     */
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        int mode = this.mode;
        PhotoFrameEditActivity activity = this.activity;
        switch (mode) {
            case 0:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            // Each checked field, when unset, raises an UninitializedPropertyAccessException with
            // the property's name; the source bitmap is checked before any bar.
            Bitmap bitmap = activity.photoBitmap;
            if (bitmap == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                throw null;
            }
            ProgressBar contrastSeekbar1 = activity.contrastSeekbar;
            if (contrastSeekbar1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar");
                throw null;
            }
            // The contrast factor is progress / 25: for example, 75 yields 3.0f and 10 yields
            // 0.4f.
            float f = contrastSeekbar1.getProgress();
            ProgressBar brightSeekbar1 = activity.brightSeekbar;
            if (brightSeekbar1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar");
                throw null;
            }
            // Brightness travels as the raw progress, cast to float: 15 becomes 15.0f.
            int i = brightSeekbar1.getProgress();
            ProgressBar saturationSeekbar1 = activity.saturationSeekbar;
            if (saturationSeekbar1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar");
                throw null;
            }
            // The saturation factor is progress / 20, so 40 yields 2.0f; photoBitmap stays the
            // input each time and is not replaced by the output here.
            Bitmap applyBrightnessContrast = PhotoFrameEditActivity.access$applyBrightnessContrast(activity, bitmap, f / 25.0f, (float)i, saturationSeekbar1.getProgress() / 20.0f);
            ImageView photo1 = activity.photo;
            if (photo1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            // Only the ImageView gets the new bitmap; because photo is checked last, an unset view
            // throws away the finished work.
            photo1.setImageBitmap(applyBrightnessContrast);
            return;
            // Identical to mode 0; edits to the scale factors belong in all three branches, or one
            // bar will scale differently from the others.
            case 1:
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            Bitmap bitmap2 = activity.photoBitmap;
            if (bitmap2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                throw null;
            }
            ProgressBar contrastSeekbar2 = activity.contrastSeekbar;
            if (contrastSeekbar2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar");
                throw null;
            }
            float f2 = contrastSeekbar2.getProgress();
            ProgressBar brightSeekbar2 = activity.brightSeekbar;
            if (brightSeekbar2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar");
                throw null;
            }
            int i2 = brightSeekbar2.getProgress();
            ProgressBar saturationSeekbar2 = activity.saturationSeekbar;
            if (saturationSeekbar2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar");
                throw null;
            }
            Bitmap applyBrightnessContrast2 = PhotoFrameEditActivity.access$applyBrightnessContrast(activity, bitmap2, f2 / 25.0f, (float)i2, saturationSeekbar2.getProgress() / 20.0f);
            ImageView photo2 = activity.photo;
            if (photo2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            photo2.setImageBitmap(applyBrightnessContrast2);
            return;
            // Handles every other mode value with the same steps again.
            default:
                   Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            Bitmap bitmap3 = activity.photoBitmap;
            if (bitmap3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                throw null;
            }
            ProgressBar contrastSeekbar3 = activity.contrastSeekbar;
            if (contrastSeekbar3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar");
                throw null;
            }
            float f3 = contrastSeekbar3.getProgress();
            ProgressBar brightSeekbar3 = activity.brightSeekbar;
            if (brightSeekbar3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar");
                throw null;
            }
            int i3 = brightSeekbar3.getProgress();
            ProgressBar saturationSeekbar3 = activity.saturationSeekbar;
            if (saturationSeekbar3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar");
                throw null;
            }
            Bitmap applyBrightnessContrast3 = PhotoFrameEditActivity.access$applyBrightnessContrast(activity, bitmap3, f3 / 25.0f, (float)i3, saturationSeekbar3.getProgress() / 20.0f);
            ImageView photo3 = activity.photo;
            if (photo3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            photo3.setImageBitmap(applyBrightnessContrast3);
            return;

}

    }
    /**
     * Beginning a drag does no work beyond the seekBar null check; all redrawing happens in
     * onProgressChanged.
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
     * Ending a drag likewise only checks seekBar, so nothing is saved or recomputed on release.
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
