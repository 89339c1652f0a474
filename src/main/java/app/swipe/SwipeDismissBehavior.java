// Minimal type for the material SwipeDismissBehavior internals copied into app/swipe/SwipeDismissDragCallback.java.
package app.swipe;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * material SwipeDismissBehavior with the settings it keeps package-private opened up for
 * SwipeDismissDragCallback (defaults as in material; the setters keep them in step).
 */
public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    /**
     * Null until assigned; SettleRunnable checks for null before settling.
     */
    public ViewDragHelper viewDragHelper;
    /**
     * No setter here updates this flag, so whoever changes it must write the field directly.
     */
    public boolean requestingDisallowInterceptTouchEvent;
    /**
     * These fields copy settings that the superclass keeps to itself; the start values match
     * material's defaults, and each setter below keeps them in step.
     */
    public int swipeDirection = SWIPE_DIRECTION_ANY;
    public float dragDismissThreshold = 0.5f;
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    /**
     * Each setter calls super first and then copies the value, so a value written straight to the
     * field, bypassing the setter, leaves the superclass with a different setting than
     * SwipeDismissDragCallback reads.
     */
    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        swipeDirection = direction;
    }

    @Override
    public void setDragDismissDistance(float distance) {
        super.setDragDismissDistance(distance);
        dragDismissThreshold = distance;
    }

    @Override
    public void setStartAlphaSwipeDistance(float fraction) {
        super.setStartAlphaSwipeDistance(fraction);
        alphaStartSwipeDistance = fraction;
    }

    @Override
    public void setEndAlphaSwipeDistance(float fraction) {
        super.setEndAlphaSwipeDistance(fraction);
        alphaEndSwipeDistance = fraction;
    }
}
