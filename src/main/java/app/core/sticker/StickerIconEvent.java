package app.core.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/**
 * What a handle does to the view's selected sticker while it is dragged and when it is let go.
 */
public interface StickerIconEvent {

    /**
     * Both default to doing nothing, so a handle overrides only the phase it needs.
     */
    default void onActionMove(StickerView view, MotionEvent event) {
    }

    default void onActionUp(StickerView view, MotionEvent event) {
    }
}
