/*
 * Gives Java callers kotlin.Unit's single instance as a constant, so they can return it where
 * Kotlin expects Unit.
 */
package common;

// Forwards the name the code uses to kotlin.Unit.
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
