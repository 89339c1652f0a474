/*
 * Maps a Java Class to its Kotlin KClass through the Kotlin runtime's Reflection factory.
 */
package classref;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Forwards the name the code uses to kotlin.jvm.internal.Reflection.
public final class KClassLookup {
    public static KClass forClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
