/*
 * Holds one list item's view together with the EditorPanelAdapter it belongs to, and passes the
 * view to the RecyclerView base holder.
 */
package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;


public final class OptionViewHolder extends RecyclerView.ViewHolder {

    public final EditorPanelAdapter adapter;

    public OptionViewHolder(EditorPanelAdapter editorPanelAdapter, View view) {
        super(view);
        this.adapter = editorPanelAdapter;
    }
}
