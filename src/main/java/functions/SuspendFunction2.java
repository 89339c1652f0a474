package functions;

// Forwards the name the code uses to kotlin.jvm.functions.Function2.
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
