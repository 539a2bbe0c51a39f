package app.editor.ui

import kotlinx.coroutines.Deferred


/**
 * Waits for the task; the result of await() must be a Boolean and is discarded.
 */
suspend fun Deferred<*>.wait() {
    this as Deferred<*>
    await() as Boolean
}
