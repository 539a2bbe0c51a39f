package app.editor.ui

import y7.v_2
import y7.w_2

/**
 * Casts the receiver to w_2, so any other v_2 throws ClassCastException; the result of H() must be
 * a Boolean and is discarded.
 */
suspend fun v_2.wait() {
    this as w_2
    H() as Boolean
}
