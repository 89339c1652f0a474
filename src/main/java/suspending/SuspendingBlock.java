/*
 * A base for suspending lambdas written in Java. arity is the lambda's parameter count, and
 * completion receives its result.
 */
package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Forwards the name the code uses to kotlin.coroutines.jvm.internal.SuspendLambda.
public abstract class SuspendingBlock extends SuspendLambda {
    protected SuspendingBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
