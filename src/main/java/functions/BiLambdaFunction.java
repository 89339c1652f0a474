package functions;

// Forwards the name the code uses to kotlin.jvm.functions.Function2.
public interface BiLambdaFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
