/*
 * Updates the background-mix photo while a seek bar moves. Mode 0 changes only the photo view's
 * alpha. Every other mode rebuilds the shown bitmap from the stored photoBitmap, using the current
 * positions of all three adjustment bars, so moving one bar keeps the other two settings. The
 * touch start and stop callbacks only check the seek bar for null.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.ixritro.sceneryphotoeditor.PhotoBgMixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BgMixSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 selects the opacity update. 1, 2 and every other value run the same bitmap rebuild, so
     * they behave identically.
     */
    public final int mode;

    public final PhotoBgMixActivity activity;

    public BgMixSeekListener(PhotoBgMixActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a progress change made from code triggers the same update as
        // a drag.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (activity.photo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                // Alpha is offset by 0.25 and set on the view only, so the bitmap is unchanged.
                // For example, progress 0 gives 0.25, 50 gives 0.75 and 75 gives 1.0.
                activity.photo.setAlpha(0.25f + (progress / 100f));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // All four fields are checked before any is read, so an unset one throws before a
                // new bitmap is made, and the displayed image stays as it was.
                if (activity.photoBitmap == null) { Intrinsics.throwUninitializedPropertyAccessException("photoBitmap"); throw null; }
                if (activity.contrastSeekbar == null) { Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar"); throw null; }
                if (activity.brightSeekbar == null) { Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar"); throw null; }
                if (activity.saturationSeekbar == null) { Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar"); throw null; }
                // Bar positions are scaled before the call: contrast becomes progress / 25 (25
                // gives 1.0, 50 gives 2.0), brightness is passed as raw progress, and saturation
                // becomes progress / 20 (20 gives 1.0). The progress argument is not used. The
                // source is always photoBitmap rather than the image now shown, so repeated
                // changes do not compound.
                Bitmap adjustedBitmap = PhotoBgMixActivity.applyBrightnessContrast(
                        activity,
                        activity.photoBitmap,
                        activity.contrastSeekbar.getProgress() / 25.0f,
                        activity.brightSeekbar.getProgress(),
                        activity.saturationSeekbar.getProgress() / 20.0f
                );
                if (activity.photo == null) { Intrinsics.throwUninitializedPropertyAccessException("photo"); throw null; }
                // A new bitmap is built and set for every progress step during a drag.
                activity.photo.setImageBitmap(adjustedBitmap);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (activity.photoBitmap == null) { Intrinsics.throwUninitializedPropertyAccessException("photoBitmap"); throw null; }
                if (activity.contrastSeekbar == null) { Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar"); throw null; }
                if (activity.brightSeekbar == null) { Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar"); throw null; }
                if (activity.saturationSeekbar == null) { Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar"); throw null; }
                Bitmap adjustedBitmap = PhotoBgMixActivity.applyBrightnessContrast(
                        activity,
                        activity.photoBitmap,
                        activity.contrastSeekbar.getProgress() / 25.0f,
                        activity.brightSeekbar.getProgress(),
                        activity.saturationSeekbar.getProgress() / 20.0f
                );
                if (activity.photo == null) { Intrinsics.throwUninitializedPropertyAccessException("photo"); throw null; }
                activity.photo.setImageBitmap(adjustedBitmap);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (activity.photoBitmap == null) { Intrinsics.throwUninitializedPropertyAccessException("photoBitmap"); throw null; }
                if (activity.contrastSeekbar == null) { Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar"); throw null; }
                if (activity.brightSeekbar == null) { Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar"); throw null; }
                if (activity.saturationSeekbar == null) { Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar"); throw null; }
                Bitmap adjustedBitmap = PhotoBgMixActivity.applyBrightnessContrast(
                        activity,
                        activity.photoBitmap,
                        activity.contrastSeekbar.getProgress() / 25.0f,
                        activity.brightSeekbar.getProgress(),
                        activity.saturationSeekbar.getProgress() / 20.0f
                );
                if (activity.photo == null) { Intrinsics.throwUninitializedPropertyAccessException("photo"); throw null; }
                activity.photo.setImageBitmap(adjustedBitmap);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            }
        }
    }

}
