/*
 * Recomputes the edited photo from the activity's three adjustment sliders whenever a slider it
 * listens to moves, and shows the result in the activity's photo view. Each progress change reads
 * the contrast, brightness and saturation bars again instead of using the progress value passed
 * in, so one recomputation serves whichever bar fired. The kind value picks a switch branch, but
 * all three branches run the same steps. The touch start and stop callbacks only check their
 * argument. The activity's bitmap, the three bars and the photo view must all be set before the
 * first change, or the handler throws an UninitializedPropertyAccessException naming the missing
 * one.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.ixritro.sceneryphotoeditor.PhotoBgEditActivity;

public final class BgSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects the switch branch in each callback. Any value other than 0 and 1 falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Supplies the source bitmap, the three sliders and the target view. Its fields are read on
     * every callback, so a field replaced on the activity takes effect at the next change.
     */
    public final PhotoBgEditActivity activity;

    public BgSeekBarListener(PhotoBgEditActivity photoBgEditActivity, int kind) {
        this.kind = kind;
        this.activity = photoBgEditActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        PhotoBgEditActivity photoBgEditActivity = this.activity;
        switch (kind) {
            case 0: {
                // Throws before any work if the framework passes a null seek bar.
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // The source is the activity's stored bitmap, not the image on screen, so
                // adjustments do not stack: each change starts again from the same bitmap.
                Bitmap bitmap = photoBgEditActivity.tempFrameBitmap;
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                    throw null;
                }
                ProgressBar contrastBar = photoBgEditActivity.contrastSeekBar;
                if (contrastBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar");
                    throw null;
                }
                // Contrast is progress divided by 25, so a progress of 25 gives 1.0 and 50 gives
                // 2.0.
                float contrast = contrastBar.getProgress() / 25.0f;
                ProgressBar brightBar = photoBgEditActivity.brightSeekBar;
                if (brightBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar");
                    throw null;
                }
                // Brightness is the raw progress as a float, with no scaling: progress 40 becomes
                // 40.0.
                float brightness = brightBar.getProgress();
                ProgressBar saturationBar = photoBgEditActivity.saturationSeekBar;
                if (saturationBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar");
                    throw null;
                }
                // Saturation is progress divided by 20, so progress 20 gives 1.0 and 10 gives 0.5.
                // Because the values come from the bars themselves, a programmatic setProgress on
                // any bar also triggers this recomputation.
                Bitmap adjusted = PhotoBgEditActivity.applyColorAdjustments(photoBgEditActivity, bitmap, contrast, brightness, saturationBar.getProgress() / 20.0f);
                ImageView imageView = photoBgEditActivity.photoView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                // Each change replaces the displayed bitmap with the newly returned one.
                imageView.setImageBitmap(adjusted);
                return;
            }
            // Kind 1 runs exactly the same recomputation as kind 0.
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                Bitmap bitmap = photoBgEditActivity.tempFrameBitmap;
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                    throw null;
                }
                ProgressBar contrastBar = photoBgEditActivity.contrastSeekBar;
                if (contrastBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar");
                    throw null;
                }
                float contrast = contrastBar.getProgress() / 25.0f;
                ProgressBar brightBar = photoBgEditActivity.brightSeekBar;
                if (brightBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar");
                    throw null;
                }
                float brightness = brightBar.getProgress();
                ProgressBar saturationBar = photoBgEditActivity.saturationSeekBar;
                if (saturationBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar");
                    throw null;
                }
                Bitmap adjusted = PhotoBgEditActivity.applyColorAdjustments(photoBgEditActivity, bitmap, contrast, brightness, saturationBar.getProgress() / 20.0f);
                ImageView imageView = photoBgEditActivity.photoView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                imageView.setImageBitmap(adjusted);
                return;
            }
            // Every other kind also runs the same recomputation, so the result never depends on
            // kind.
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                Bitmap bitmap = photoBgEditActivity.tempFrameBitmap;
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                    throw null;
                }
                ProgressBar contrastBar = photoBgEditActivity.contrastSeekBar;
                if (contrastBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contrastSeekbar");
                    throw null;
                }
                float contrast = contrastBar.getProgress() / 25.0f;
                ProgressBar brightBar = photoBgEditActivity.brightSeekBar;
                if (brightBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightSeekbar");
                    throw null;
                }
                float brightness = brightBar.getProgress();
                ProgressBar saturationBar = photoBgEditActivity.saturationSeekBar;
                if (saturationBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saturationSeekbar");
                    throw null;
                }
                Bitmap adjusted = PhotoBgEditActivity.applyColorAdjustments(photoBgEditActivity, bitmap, contrast, brightness, saturationBar.getProgress() / 20.0f);
                ImageView imageView = photoBgEditActivity.photoView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                imageView.setImageBitmap(adjusted);
                return;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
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

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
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
