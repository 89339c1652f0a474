package functions;

// Forwards the name the code uses to kotlin.jvm.functions.Function0.
public interface Callback0 extends kotlin.jvm.functions.Function0<Object> {
}
