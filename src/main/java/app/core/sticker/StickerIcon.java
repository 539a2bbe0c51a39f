package app.core.sticker;

import android.graphics.drawable.Drawable;

/**
 * A handle a StickerView draws at one corner of the selected sticker (0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right); a touch on it goes to its iconEvent.
 */
public class StickerIcon {

    public final Drawable drawable;
    public final int corner;
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }
}
