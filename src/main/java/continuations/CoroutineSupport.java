// Minimal type for the privacy-sandbox measurement internals copied into app/measurement/MeasurementWrapper.java.
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineSupport {
    /**
     * Returns the continuation wrapped by its context's interceptor, so resuming it goes through
     * that dispatcher; without an interceptor the same continuation comes back.
     */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
