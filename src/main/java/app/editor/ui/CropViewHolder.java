package app.editor.ui;

import android.view.View;

/**
 * Row holder tied to its crop owner.
 */
public final class CropViewHolder extends e1.d1_2 {
    public final CropHolder cropOwner;

    public CropViewHolder(CropHolder cropHolder, View itemView) {
        super(itemView);
        this.cropOwner = cropHolder;
    }
}
