// Forwards the name the code uses to androidx.lifecycle.LifecycleCoroutineScope$launchWhenStarted$1.
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The body launchWhenStarted launches: runs block while the scope's lifecycle is at least STARTED. */
public final class r_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LifecycleCoroutineScope scope;
    public final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block;

    public r_2(LifecycleCoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Continuation<?> completion) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return PausingDispatcherKt.whenStarted(scope.getLifecycle$lifecycle_common(), block, continuation);
    }
}
