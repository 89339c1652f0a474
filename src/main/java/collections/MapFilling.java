// Forwards the name the code uses to kotlin.collections.MapsKt.putAll.
package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import tuples.ConsentEntry;

public final class MapFilling {
    private MapFilling() {
    }

    /**
     * Copies each entry's pair, in order, into an array of the same length, then adds them all, so
     * for equal keys the later pair wins. A null element throws NullPointerException before
     * anything is added to the map.
     */
    public static void putAll(Map map, ConsentEntry[] entries) {
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = entries[i].pair;
        }
        MapsKt.putAll(map, pairs);
    }
}
