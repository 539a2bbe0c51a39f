/*
 * Wraps one AlbumActivity reference in a final field, set once by the constructor.
 */
package app.editor.ui;

import com.ixritro.sceneryphotoeditor.AlbumActivity;

public final class AlbumActivityHolder {
    public final AlbumActivity activity;

    public AlbumActivityHolder(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }
}
