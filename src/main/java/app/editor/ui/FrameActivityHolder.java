/*
 * Carries one FrameActivity reference in a final field that never changes after construction.
 */
package app.editor.ui;

import com.ixritro.sceneryphotoeditor.FrameActivity;

public final class FrameActivityHolder {
    public final FrameActivity activity;

    public FrameActivityHolder(FrameActivity frameActivity) {
        this.activity = frameActivity;
    }
}
