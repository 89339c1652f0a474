package u5;

import kotlin.coroutines.Continuation;

// Forwards the name the code uses to kotlin.coroutines.Continuation.
public interface d_2 extends Continuation<Object> {
}
