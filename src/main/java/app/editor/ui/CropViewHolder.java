package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * Row holder tied to its crop owner.
 */
public final class CropViewHolder extends RecyclerView.ViewHolder {
    public final CropHolder cropOwner;

    public CropViewHolder(CropHolder cropHolder, View itemView) {
        super(itemView);
        this.cropOwner = cropHolder;
    }
}
