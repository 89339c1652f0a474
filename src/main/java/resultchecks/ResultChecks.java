/*
 * Throws the wrapped exception when result is a failed Kotlin Result, and otherwise returns.
 */
package resultchecks;

// Forwards the name the code uses to kotlin.ResultKt.
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
