/*
 * Holds one BgActivity, set once by the constructor in a final field.
 */
package app.editor.ui;

import com.ixritro.sceneryphotoeditor.BgActivity;

public final class BgActivityHolder {
    public final BgActivity activity;

    public BgActivityHolder(BgActivity activity) {
        this.activity = activity;
    }
}
