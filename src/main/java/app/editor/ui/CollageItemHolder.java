/*
 * Holds one RecyclerView item view and keeps its EditorPanelAdapter as owner, with view type
 * constant 0.
 */
package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;


public final class CollageItemHolder extends RecyclerView.ViewHolder {

    public final EditorPanelAdapter owner;

    public CollageItemHolder(EditorPanelAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    public static final int DEFAULT_TYPE = 0;
}
