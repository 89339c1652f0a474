/*
 * Bridges suspend lambdas written against d_2 onto kotlin's coroutine machinery. The machinery
 * calls create and invokeSuspend, and both pass straight through to the subclass's a and o.
 * Subclasses therefore only ever see d_2, and a completion of any other type is adapted before it
 * reaches a().
 */
package w5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import u5.d_2;

// Forwards the names the code uses to kotlin's SuspendLambda: a = create, o = invokeSuspend. A
// completion from the coroutine machinery is handed to a() as a d_2 that passes every call on.
public abstract class g_2 extends SuspendLambda implements d_2 {
    /**
     * arity is the lambda's parameter count, as SuspendLambda expects; completion receives the
     * result once the body finishes.
     */
    public g_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract d_2 a(Object value, d_2 completion);

    public abstract Object o(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation<Object> target = (Continuation<Object>) completion;
        // A completion that already is a d_2, such as another g_2, is passed as is, so it is never
        // wrapped twice.
        d_2 handed = completion instanceof d_2 ? (d_2) completion : new d_2() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
        // The cast checks at run time that a() returned a Continuation, as any g_2 is.
        return (Continuation) a(value, handed);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Whatever o returns goes back unchanged, including the suspended marker, so o must follow
        // invokeSuspend's contract.
        return o(result);
    }
}
