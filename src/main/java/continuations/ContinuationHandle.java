// Forwards the name the code uses to kotlin.coroutines.Continuation.
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface ContinuationHandle extends Continuation<Object> {
    // Hands a plain continuation on under this name (context and resumption go to it unchanged).
    static ContinuationHandle of(Continuation<Object> continuation) {
        // Null and values already of this type pass through unwrapped, so of never wraps twice and
        // a null stays null.
        if (continuation == null || continuation instanceof ContinuationHandle) {
            return (ContinuationHandle) continuation;
        }
        // Every other continuation gets a new anonymous wrapper per call, so two calls on the same
        // continuation return different objects.
        return new ContinuationHandle() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
