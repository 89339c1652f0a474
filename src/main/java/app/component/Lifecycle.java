// Minimal type for the Lottie internals copied into app/component/ComponentGroup.java.
package app.component;

import java.util.List;

/** A piece of drawing content that hears when the contents before and after it change. */
public interface Lifecycle {
    /**
     * Both lists are raw, so implementations must cast their elements; each call carries the
     * contents on both sides at once.
     */
    void onListsChanged(List contentsBefore, List contentsAfter);
}
