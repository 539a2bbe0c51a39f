/*
 * Deletes the selected sticker when its handle is released, then clears the selection and redraws.
 */
package app.core.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** Removes the selected sticker. */
public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.stickers.remove(view.currentSticker);
        // Without this, the view would still hold the removed sticker as selected.
        view.currentSticker = null;
        view.invalidate();
    }
}
