package app.core.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/**
 * Scales and rotates the selected sticker about its centre as the handle is dragged: the
 * finger's distance and angle from the centre against those at touch-down.
 */
public class ScaleIconEvent implements StickerIconEvent {

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        Sticker sticker = view.currentSticker;
        float[] centre = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        // The centre goes through the touch-down matrix, so every move is measured from the same
        // origin.
        view.downMatrix.mapPoints(centre);
        float dx0 = view.downX - centre[0], dy0 = view.downY - centre[1];
        float dx = event.getX() - centre[0], dy = event.getY() - centre[1];
        // For example, a finger twice as far from the centre as at touch-down gives scale 2.
        float scale = (float) (Math.hypot(dx, dy) / Math.hypot(dx0, dy0));
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(dy0, dx0));
        // Each move starts again from the touch-down matrix, so scale and rotation do not pile up
        // across events.
        sticker.matrix.set(view.downMatrix);
        sticker.matrix.postScale(scale, scale, centre[0], centre[1]);
        sticker.matrix.postRotate(degrees, centre[0], centre[1]);
        view.invalidate();
    }
}
