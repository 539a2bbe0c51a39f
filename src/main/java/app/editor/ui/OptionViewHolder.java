package app.editor.ui;

import android.view.View;

import recycler.ViewHolderBase;

/**
 * Holds the adapter that created this row so clicks can reach its data.
 */
public final class OptionViewHolder extends ViewHolderBase {

    public final EditorPanelAdapter adapter;

    public OptionViewHolder(EditorPanelAdapter editorPanelAdapter, View view) {
        super(view);
        this.adapter = editorPanelAdapter;
    }
}
