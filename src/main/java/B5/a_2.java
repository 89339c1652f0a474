// Minimal type for the androidx.activity internals copied into activity/result.
package B5;

import kotlin.jvm.functions.Function0;

/** A Function0 whose body is b(). */
public interface a_2 extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
