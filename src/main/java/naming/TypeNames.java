// Forwards the name the code uses to org.koin.ext.KClassExtKt.getFullName.
package naming;

import kotlin.reflect.KClass;

import org.koin.ext.KClassExtKt;

public final class TypeNames {
    public static String nameOf(KClass type) {
        // Returns Koin's fully qualified name for type, the same string that Koin builds its index
        // keys from.
        return KClassExtKt.getFullName(type);
    }
}
