package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * View holder for one quote row of AlbumQuoteAdapter; keeps the adapter so the item can reach it.
 */
public final class EditorItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;
    public final AlbumQuoteAdapter host;
    static {
        viewType = 0;
    }
    public EditorItemViewHolder(AlbumQuoteAdapter host, View effectItemLayout) {
        super(effectItemLayout);
        this.host = host;
    }
}
