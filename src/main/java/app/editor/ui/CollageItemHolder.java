package app.editor.ui;

import android.view.View;

import recycler.ItemHolderBase;

public final class CollageItemHolder extends ItemHolderBase {

    public final EditorPanelAdapter owner;

    public CollageItemHolder(EditorPanelAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    public static final int DEFAULT_TYPE = 0;
}
