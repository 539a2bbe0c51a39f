/*
 * When its handle is released, mirrors the selected sticker in place and redraws.
 */
package app.core.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** Mirrors the selected sticker left to right. */
public class FlipIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        Sticker sticker = view.currentSticker;
        // Scaling by -1 about the box centre flips the sticker within its own box; a second flip
        // undoes it.
        sticker.matrix.preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        view.invalidate();
    }
}
