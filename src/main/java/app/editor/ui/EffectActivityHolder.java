/*
 * Holds one EffectActivity reference, set once at construction and never reassigned.
 */
package app.editor.ui;

import com.ixritro.sceneryphotoeditor.EffectActivity;

public final class EffectActivityHolder {
    public final EffectActivity activity;
    public EffectActivityHolder(EffectActivity activity) { this.activity = activity; }
}
