/*
 * RecyclerView row holder that keeps a reference to its EditorPanelAdapter. It also exposes a
 * static defaultType constant set to 0.
 */
package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType;
    public final EditorPanelAdapter frameOwner;

    static {
        defaultType = 0;
    }

    public FrameViewHolder(EditorPanelAdapter adapter, View itemView) {
        super(itemView);
        this.frameOwner = adapter;
    }
}
