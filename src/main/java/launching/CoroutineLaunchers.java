// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package launching;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class CoroutineLaunchers {
    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // This delegates to launchers.CoroutineLaunchers.async, so the same rule holds: when bit 1
        // of defaults is set, context is ignored.
        return launchers.CoroutineLaunchers.async(scope, context, block, defaults);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // The body is the same as in launchers.CoroutineLaunchers: a null context becomes
        // EmptyCoroutineContext and defaults is not read.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public static Object runBlocking(Function2 block) {
        try {
            // This blocks the calling thread until block completes and returns its result. With an
            // empty context, the block runs on an event loop on this same thread.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException for Java callers, so it is caught here and
            // rethrown unchecked with the interrupt as its cause.
            throw new IllegalStateException(e);
        }
    }
}
