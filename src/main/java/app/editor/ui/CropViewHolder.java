/*
 * RecyclerView row holder that keeps a reference to the ShapeAdapter which created it, alongside
 * the row view.
 */
package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class CropViewHolder extends RecyclerView.ViewHolder {
    public final ShapeAdapter cropOwner;

    public CropViewHolder(ShapeAdapter shapeAdapter, View itemView) {
        super(itemView);
        this.cropOwner = shapeAdapter;
    }
}
