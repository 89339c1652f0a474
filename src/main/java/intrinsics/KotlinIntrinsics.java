/*
 * Each method is a static pass-through that does no work of its own, so its failures and
 * exceptions are exactly those of the Kotlin runtime call it wraps.
 */
package intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards to kotlin.jvm.internal.Intrinsics (and CollectionsKt.listOf) under the names the app's
 * Java code uses.
 */
public final class KotlinIntrinsics {
    /**
     * The private constructor stops instances from being made outside the class, since it holds
     * only static methods.
     */
    private KotlinIntrinsics() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
