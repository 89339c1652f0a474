/*
 * Static Java entry points onto Kotlin's null-check intrinsics, with two names each for the
 * parameter check and for the uninitialized-property throw. The check methods throw
 * NullPointerException on a null value and return otherwise. The throw methods always throw
 * UninitializedPropertyAccessException naming the property.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Forwards to kotlin.jvm.internal.Intrinsics under the names the app's Java code uses. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
