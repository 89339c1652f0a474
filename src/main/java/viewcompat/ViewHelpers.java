// Minimal type for the material SwipeDismissBehavior internals copied into app/swipe/SwipeDismissDragCallback.java.
package viewcompat;

import java.util.WeakHashMap;

/** The view property animators (ViewCompat keeps one per view). */
public final class ViewHelpers {
    /**
     * Weak keys let an entry drop once its key is no longer referenced elsewhere; the raw types
     * leave key and value types to callers.
     */
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
