package runtime;

import kotlin.reflect.KClass;

// Forwards the name the code uses to kotlin.ResultKt and kotlin.jvm.JvmClassMappingKt.
public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static <T> Class<T> getJavaClass(KClass<T> kClass) {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
    }
}
