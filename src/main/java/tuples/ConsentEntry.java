// Forwards the name the code uses to kotlin.Pair.
package tuples;

import kotlin.Pair;

/** Pair is final, so this holds one; collections.MapFilling hands it on. */
public final class ConsentEntry {
    public final Pair<Object, Object> pair;

    public ConsentEntry(Object first, Object second) {
        // Builds a fresh Pair on every construction, and either element may be null.
        this.pair = new Pair<>(first, second);
    }
}
