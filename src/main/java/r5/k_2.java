package r5;

// Forwards the name the code uses to kotlin.Unit (a).
public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
