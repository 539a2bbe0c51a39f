/*
 * Row holder for EditorPanelAdapter lists: wraps one category item view and keeps the adapter as
 * host; viewType is fixed at 0.
 */
package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;
    public final EditorPanelAdapter host;
    static {
        viewType = 0;
    }
    public CategoryItemViewHolder(EditorPanelAdapter host, View categoryItemLayout) {
        super(categoryItemLayout);
        this.host = host;
    }
}
