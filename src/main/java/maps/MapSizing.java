// Forwards the name the code uses to kotlin.collections.MapsKt.mapCapacity.
package maps;

import kotlin.collections.MapsKt;

public final class MapSizing {
    private MapSizing() {
    }

    public static int mapCapacity(int expectedSize) {
        // Returns a HashMap capacity that holds expectedSize entries without rehashing at the
        // default load factor.
        return MapsKt.mapCapacity(expectedSize);
    }
}
