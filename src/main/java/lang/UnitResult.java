package lang;

// Forwards the name the code uses to kotlin.Unit.
public final class UnitResult {
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
}
