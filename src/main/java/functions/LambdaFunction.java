package functions;

// Forwards the name the code uses to kotlin.jvm.functions.Function1.
public interface LambdaFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
