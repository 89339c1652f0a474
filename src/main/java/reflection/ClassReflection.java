/*
 * Two static entry points with the same effect. Both turn a Java Class into its Kotlin KClass
 * through Kotlin's reflection bridge.
 */
package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Forwards the name the code uses to kotlin.jvm.internal.Reflection.
public final class ClassReflection {
    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass classOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
