/*
 * Lets implementers supply either get or invoke, with each default delegating to the other, so
 * callers may use either name.
 */
package functions;

// Forwards the name the code uses to kotlin.jvm.functions.Function0; the code calls it as get() and as invoke().
public interface ObjectProvider extends kotlin.jvm.functions.Function0<Object> {
    default Object get() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return get();
    }
}
