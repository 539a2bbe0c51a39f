package app.editor.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Returns a launch block; await rethrows if the deferred failed or was cancelled.
 */
fun awaitClearedQuote(deferred: Deferred<Boolean>): suspend CoroutineScope.() -> Unit = {
    // Only waits for completion; the result is not used
    deferred.await()
}
