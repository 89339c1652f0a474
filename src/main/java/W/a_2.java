// Minimal type for the library defaults merged into app/compat/helpers/CompatHelper.kt.
package W;

import java.io.IOException;

/** Stored data could not be read (a datastore CorruptionException). */
public class a_2 extends IOException {
    /**
     * Only the message reaches IOException; no cause is attached.
     */
    public a_2(String message) {
        super(message);
    }
}
