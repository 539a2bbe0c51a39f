package app.core.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One item a StickerView draws. The sticker draws itself in a box of getWidth() x getHeight()
 * that its matrix places, scales, rotates and mirrors on the view.
 */
public abstract class Sticker {

    /**
     * Maps box coordinates, 0,0 to width,height, onto the view; the identity matrix puts the box
     * at the view's top-left.
     */
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker's box through its matrix. */
    public final void draw(Canvas canvas) {
        // save and restore keep this matrix from carrying over to stickers drawn after this one.
        canvas.save();
        canvas.concat(matrix);
        drawBox(canvas);
        canvas.restore();
    }

    protected abstract void drawBox(Canvas canvas);
}
