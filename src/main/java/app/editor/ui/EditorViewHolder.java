package app.editor.ui;

import android.view.View;

/**
 * Row holder bound to one editor.
 */
public final class EditorViewHolder extends e1.d1_2 {
    public final EditorHolder editor;

    public EditorViewHolder(EditorHolder editorHolder, View itemView) {
        super(itemView);
        this.editor = editorHolder;
    }
}
