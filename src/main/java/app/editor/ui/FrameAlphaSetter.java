/*
 * Applies an opacity to the photo frame editor's frame view, then closes its brightness panel,
 * ignoring any failure.
 */
package app.editor.ui;

import android.view.View;

import com.ixritro.sceneryphotoeditor.PhotoFrameEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FrameAlphaSetter {
    public final PhotoFrameEditActivity activity;
    /**
     * The value f goes straight to View.setAlpha, where 0 is fully transparent and 1 is opaque;
     * the panel is hidden only after the alpha is set.
     */
    public final void setFrameAlpha(final float f) {
        PhotoFrameEditActivity activity = this.activity;
        try {
            View mFrame = activity.frame;
            if (mFrame == null) {
               Intrinsics.throwUninitializedPropertyAccessException("frame");
                throw null;
            }
            mFrame.setAlpha(f);
            View brightnessLayout = activity.brightnessLayout;
            if (brightnessLayout == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                throw null;
            }
            brightnessLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any exception, including an unset frame or panel, is dropped silently; an unset
            // frame also leaves the panel open.
            return;
        }
    }
    public FrameAlphaSetter(PhotoFrameEditActivity activity) { this.activity = activity; }
}
