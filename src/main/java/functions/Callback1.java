package functions;

// Forwards the name the code uses to kotlin.jvm.functions.Function1.
// It is also a LambdaFunction: R8 gave the one Function1 both names (a Callback1 is stored as a LambdaFunction).
public interface Callback1 extends LambdaFunction {
}
