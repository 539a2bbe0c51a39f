/*
 * Keeps a reference to a CropActivity instance.
 */
package app.editor.ui;

import com.ixritro.sceneryphotoeditor.CropActivity;

public final class CropActivityHolder {

    public final CropActivity activity;

    public CropActivityHolder(CropActivity activity) {
        this.activity = activity;
    }
}
