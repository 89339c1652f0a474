/*
 * Lets code that implements the two-argument method f be passed wherever Kotlin expects a
 * Function2, because every invoke call is routed straight to f.
 */
package B5;

import kotlin.jvm.functions.Function2;

// Forwards the name the code uses to kotlin.jvm.functions.Function2 (f = invoke).
public interface p_2 extends Function2<Object, Object, Object> {
    Object f(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return f(p1, p2);
    }
}
