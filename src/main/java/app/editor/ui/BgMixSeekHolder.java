package app.editor.ui;

import android.view.View;

import recycler.ItemHolderBase;

/**
 * Holder that only keeps a reference to its owning adapter.
 */
public final class BgMixSeekHolder extends ItemHolderBase {

    public final EditorPanelAdapter owner;

    public BgMixSeekHolder(EditorPanelAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    public static final int DEFAULT_TYPE = 0;
}
