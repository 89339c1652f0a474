// Minimal type for the Lottie internals copied into app/component/ComponentGroup.java.
package app.base;

import java.util.ArrayList;
import java.util.List;

/** An animated value; tells its listeners when it changes. */
public class Component {
    /**
     * Kept in add order as a plain list.
     */
    public final List<ComponentListener> listeners = new ArrayList<>();

    public void addListener(ComponentListener listener) {
        // No duplicate or null check, so adding the same listener twice stores it twice.
        listeners.add(listener);
    }
}
