/*
 * Hides the activity's frame layout and then its brightness layout by setting each to GONE (8). If
 * the frame layout is unset, the throw is caught before the second step, so the brightness layout
 * keeps its visibility. All errors are swallowed.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.ixritro.sceneryphotoeditor.PhotoBgEditActivity;

public final class FrameLayoutHider {

    public final PhotoBgEditActivity activity;

    public FrameLayoutHider(PhotoBgEditActivity photoBgEditActivity) {
        this.activity = photoBgEditActivity;
    }

    public final void hideLayouts() {
        PhotoBgEditActivity photoBgEditActivity = this.activity;
        try {
            View view = photoBgEditActivity.frameLayout;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                throw null;
            }
            view.setVisibility(8);
            View brightnessView = photoBgEditActivity.brightnessLayout;
            if (brightnessView != null) {
                brightnessView.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                throw null;
            }
        } catch (Exception e) {
        }
    }
}
