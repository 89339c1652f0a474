/*
 * Exposes one shared, read-only empty list as a raw static constant.
 */
package collections;

import java.util.List;

// Forwards the name the code uses to kotlin's empty list.
public final class CollectionUtils {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();
}
