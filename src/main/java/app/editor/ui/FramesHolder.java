/*
 * Wraps a single FramesActivity reference so it can be passed around as one object.
 */
package app.editor.ui;

import com.ixritro.sceneryphotoeditor.FramesActivity;

public final class FramesHolder {
    public final FramesActivity framesActivity;

    public FramesHolder(FramesActivity framesActivity) {
        this.framesActivity = framesActivity;
    }
}
