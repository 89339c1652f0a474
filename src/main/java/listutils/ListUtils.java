/*
 * Returns a list's first element, or null when the list is empty, through Kotlin's firstOrNull.
 */
package listutils;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Forwards the name the code uses to kotlin.collections.CollectionsKt.firstOrNull.
public final class ListUtils {
    private ListUtils() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
