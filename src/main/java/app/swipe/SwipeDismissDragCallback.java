/*
 * Lets one pointer drag a child sideways within one width of where it was captured, fading it as
 * it moves away. On release, it picks either an off-screen target (dismiss) or the start position.
 * Capture records the pointer and start left. Position changes update alpha. Release starts the
 * settle. The dismissal then completes either in a posted runnable or directly through the
 * behavior's listener. The behavior's swipe direction governs both the clamping and the fling
 * decision.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import dragging.DragCallbackBase;

import viewcompat.ViewHelpers;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends DragCallbackBase {
    /**
     * Left edge at capture. Clamping, fading, the drag distance and settle targets are all
     * measured from it.
     */
    public int startLeft;
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * A value of -1 means no pointer owns the view. While another id is active, tryCaptureView
     * refuses a second pointer.
     */
    public int activePointer = -1;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }

    @Override // DragCallbackBase
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override // DragCallbackBase
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointer = activePointerId;
        this.startLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // The behavior's flag is raised only for the duration of this request to the parent.
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override // DragCallbackBase
    public final void onViewDragStateChanged(int state) {
        this.swipeBehavior.getClass();
    }

    @Override // DragCallbackBase
    public final void onViewPositionChanged(View child, int left, int top) {
        float width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // Example: with width 200, start fraction 0.1 and end fraction 0.6, fading runs from 20 to
        // 120 px. A 70 px drag gives alpha 1 - 50/100 = 0.5.
        float alphaStartSwipeDistance = width * swipeDismissBehavior.alphaStartSwipeDistance;
        float alpha = 1.0f;
        float alphaEndSwipeDistance = child.getWidth() * swipeDismissBehavior.alphaEndSwipeDistance;
        float distance = Math.abs(left - this.startLeft);
        if (distance <= alphaStartSwipeDistance) {
            alpha = 1.0f;
        } else if (distance >= alphaEndSwipeDistance) {
            alpha = 0.0f;
        } else {
            float range = alphaEndSwipeDistance - alphaStartSwipeDistance;
            alpha = 1.0f - ((distance - alphaStartSwipeDistance) / range);
        }
        // The clamp keeps alpha within 0 to 1 whatever the configured fractions produce.
        child.setAlpha(Math.min(Math.max(0.0f, alpha), 1.0f));
    }

    @Override // DragCallbackBase
    public final void onViewReleased(View child, float xvel, float yvel) {
        int targetLeft;
        boolean shouldDismiss;
        // Releasing frees the view for capture by any pointer.
        this.activePointer = -1;
        int width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        if (xvel != 0.0f) {
            WeakHashMap animatorMap = ViewHelpers.animatorMap;
            boolean isRtl = true;
            // Layout direction 1 is right-to-left, which mirrors the meaning of directions 0 and
            // 1.
            if (child.getLayoutDirection() != 1) {
                isRtl = false;
            }
            // A fling dismisses only in the allowed swipe direction (2 allows both).
            int swipeDirection = swipeDismissBehavior.swipeDirection;
            if (swipeDirection == 2) {
                shouldDismiss = true;
            } else if (swipeDirection == 0) {
                shouldDismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (swipeDirection == 1) {
                shouldDismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                shouldDismiss = false;
            }
        } else {
            // Without a fling, distance alone decides. With width 200 and threshold 0.5, a drag of
            // at least 100 px either way dismisses.
            int distance = child.getLeft() - this.startLeft;
            int threshold = Math.round(child.getWidth() * swipeDismissBehavior.dragDismissThreshold);
            shouldDismiss = Math.abs(distance) >= threshold;
        }
        if (shouldDismiss) {
            // A leftward fling targets one width left. Otherwise, the side the view currently sits
            // on picks the target. Example: start 0, width 200, released at -30 with positive
            // velocity, so the target is -200.
            if (!(xvel < 0.0f)) {
                if (child.getLeft() >= this.startLeft) {
                    targetLeft = this.startLeft + width;
                } else {
                    targetLeft = this.startLeft - width;
                }
            } else {
                targetLeft = this.startLeft - width;
            }
        } else {
            targetLeft = this.startLeft;
        }
        // A true result means the settle is still moving; the posted runnable continues it and is
        // given shouldDismiss. A view already at its target is dismissed at once.
        if (swipeDismissBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(swipeDismissBehavior, child, shouldDismiss);
            WeakHashMap animatorMap = ViewHelpers.animatorMap;
            child.postOnAnimation(settleRunnable);
        } else if (shouldDismiss && swipeDismissBehavior.getListener() != null) {
            swipeDismissBehavior.getListener().onDismiss(child);
        }
    }

    @Override // DragCallbackBase
    public final int clampViewPositionHorizontal(View child, int left) {
        int min;
        int max;
        WeakHashMap animatorMap = ViewHelpers.animatorMap;
        boolean isRtl = true;
        if (child.getLayoutDirection() != 1) {
            isRtl = false;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        int swipeDirection = swipeDismissBehavior.swipeDirection;
        // Direction 0 allows only one side and direction 1 the other, with the sides swapped under
        // right-to-left. Any other value allows a full width either way. Example: start 0, width
        // 200, direction 0 in left-to-right, so a left of -50 clamps to 0.
        if (swipeDirection != 0) {
            if (swipeDirection != 1) {
                min = this.startLeft - child.getWidth();
                max = this.startLeft + child.getWidth();
            } else if (isRtl) {
                min = this.startLeft;
                max = this.startLeft + child.getWidth();
            } else {
                min = this.startLeft - child.getWidth();
                max = this.startLeft;
            }
        } else if (isRtl) {
            min = this.startLeft - child.getWidth();
            max = this.startLeft;
        } else {
            min = this.startLeft;
            max = this.startLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override // DragCallbackBase
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top keeps the drag purely horizontal.
        return child.getTop();
    }

    @Override // DragCallbackBase
    public final boolean tryCaptureView(View child, int pointerId) {
        int activePointer = this.activePointer;
        // Capture also needs the behavior's own approval of this child, even for the pointer
        // already active.
        return (activePointer == -1 || activePointer == pointerId) && this.swipeBehavior.canSwipeDismissView(child);
    }
}
