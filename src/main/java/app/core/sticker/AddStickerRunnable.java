package app.core.sticker;

import com.ixritro.stickerview.StickerView;

/** Adds a sticker once posted, for a view that was not laid out yet. */
public final class AddStickerRunnable implements Runnable {

    public final StickerView view;
    public final Sticker sticker;
    public final int position;

    public AddStickerRunnable(StickerView view, Sticker sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        // Runs with the sticker and position fixed when this runnable was created.
        view.addStickerNow(sticker, position);
    }
}
