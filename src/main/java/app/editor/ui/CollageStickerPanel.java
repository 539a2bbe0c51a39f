/*
 * Hides the collage frame panel, sets the sticker view's constrained flag, and posts a redraw so
 * the view is drawn again on the UI thread with that flag. Exceptions are swallowed, so an unset
 * stickerView still leaves the frame panel GONE.
 */
package app.editor.ui;

import com.ixritro.sceneryphotoeditor.PhotoCollageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CollageStickerPanel {

    public final PhotoCollageActivity activity;

    public CollageStickerPanel(PhotoCollageActivity activity) {
        this.activity = activity;
    }

    public final void hideFrameAndRefreshSticker() {
        try {
            if (activity.frameLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("frameLayout"); throw null; }
            activity.frameLayout.setVisibility(8);
            if (activity.stickerView == null) { Intrinsics.throwUninitializedPropertyAccessException("stickerview"); throw null; }
            boolean z = true;
            activity.stickerView.constrained = z;
            activity.stickerView.postInvalidate();
        } catch (Exception ignored) {}
    }

}
