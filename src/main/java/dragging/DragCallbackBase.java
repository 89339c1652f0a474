// Minimal type for the material SwipeDismissBehavior internals copied into app/swipe/SwipeDismissDragCallback.java.
package dragging;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/** ViewDragHelper.Callback with the shorter forms SwipeDismissDragCallback overrides. */
public abstract class DragCallbackBase extends ViewDragHelper.Callback {
    /** Forwards the name RewardExpiryChecker uses to kotlin.ResultKt.throwOnFailure. */
    public static void checkResult(Object result) {
        // Throws the failure held in a Kotlin Result value and returns normally for a success, so
        // a resumed result is checked before use.
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * Does nothing by default. Subclasses override this shorter form, which the final
     * five-argument override below calls with dx and dy dropped.
     */
    public void onViewPositionChanged(View changedView, int left, int top) {
    }

    /**
     * The default clamp returns 0, so unless a subclass overrides it the dragged child is held at
     * left 0.
     */
    public int clampViewPositionHorizontal(View child, int left) {
        return 0;
    }

    /**
     * Same for vertical drags: without an override the child stays at top 0.
     */
    public int clampViewPositionVertical(View child, int top) {
        return 0;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onViewPositionChanged(changedView, left, top);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampViewPositionHorizontal(child, left);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return clampViewPositionVertical(child, top);
    }
}
