package Y5;

import kotlin.ResultKt;

// Forwards the name the code uses to kotlin.ResultKt.throwOnFailure (u0).
public final class b_2 {
    public static void u0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
