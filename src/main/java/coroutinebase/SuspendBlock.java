// Forwards the name the code uses to kotlin.coroutines.jvm.internal.SuspendLambda.
package coroutinebase;

import continuations.ContinuationHandle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements ContinuationHandle {
    /**
     * arity is the lambda's parameter count as SuspendLambda expects, and completion is what
     * resumes once the block finishes.
     */
    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, ContinuationHandle.of(completion));
    }
}
