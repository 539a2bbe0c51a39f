/*
 * RecyclerView row holder that stores the AlbumQuoteAdapter which created it, together with its
 * row view.
 */
package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class EditorViewHolder extends RecyclerView.ViewHolder {
    public final AlbumQuoteAdapter editor;

    public EditorViewHolder(AlbumQuoteAdapter editorHolder, View itemView) {
        super(itemView);
        this.editor = editorHolder;
    }
}
