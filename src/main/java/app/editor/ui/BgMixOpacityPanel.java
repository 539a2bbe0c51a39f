/*
 * Makes the background-mix opacity panel the only one of the three panels showing: it hides the
 * frame and brightness panels, then sets the opacity panel VISIBLE. Exceptions are swallowed, and
 * steps done before a failure stay applied. For example, with brightnessLayout unset, the frame
 * panel ends GONE but the opacity panel is not shown.
 */
package app.editor.ui;

import com.ixritro.sceneryphotoeditor.PhotoBgMixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BgMixOpacityPanel {

    public final PhotoBgMixActivity activity;

    public BgMixOpacityPanel(PhotoBgMixActivity activity) {
        this.activity = activity;
    }

    public final void showOpacityLayout() {
        try {
            if (activity.frameLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("frameLayout"); throw null; }
            activity.frameLayout.setVisibility(8);
            if (activity.brightnessLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout"); throw null; }
            activity.brightnessLayout.setVisibility(8);
            if (activity.opacityLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("opacityLayout"); throw null; }
            activity.opacityLayout.setVisibility(0);
        } catch (Exception ignored) {}
    }

}
