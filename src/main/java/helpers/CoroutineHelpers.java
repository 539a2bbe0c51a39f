package helpers;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Java entry points for kotlinx coroutine builders, with the other arguments at their defaults.
 */
public final class CoroutineHelpers {

    /** Starts block in scope and returns its pending result. */
    public static Deferred async(CoroutineScope scope, Function2 block) {
        // The empty context adds nothing to the scope's own. DEFAULT schedules the block at once.
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Starts block in a scope of the given context, e.g. the main dispatcher. */
    public static Job launch(CoroutineContext context, Function2 block) {
        // Builds a new scope around context on every call, so only the returned Job can cancel the
        // block.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
