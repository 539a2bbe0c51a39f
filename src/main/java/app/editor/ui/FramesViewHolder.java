/*
 * RecyclerView row holder bound to the FrameAdapter that created it, with a static typeId constant
 * of 0.
 */
package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class FramesViewHolder extends RecyclerView.ViewHolder {
    public static final int typeId;
    public final FrameAdapter owner;

    static {
        typeId = 0;
    }

    public FramesViewHolder(FrameAdapter adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
    }
}
