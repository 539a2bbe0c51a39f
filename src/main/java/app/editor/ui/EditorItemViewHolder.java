package app.editor.ui;

import android.view.View;

/**
 * View holder for one item of EffectPanelAdapter; keeps the adapter so the item can reach it.
 */
public final class EditorItemViewHolder extends e1.d1_2 {
    public static final int $stable;
    public final EffectPanelAdapter host;
    static {
        $stable = 0;
    }
    public EditorItemViewHolder(EffectPanelAdapter host, View effectItemLayout) {
        super(effectItemLayout);
        this.host = host;
    }
}
