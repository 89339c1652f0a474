// Minimal type for the material SwipeDismissBehavior internals copied into app/swipe/SwipeDismissDragCallback.java.
package app.swipe;

import android.view.View;

/** Keeps a settling swipe moving each frame; when it stops on a dismissal, tells the listener. */
public final class SettleRunnable implements Runnable {
    private final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean dismiss;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        // While the drag helper still has settling to do, the runnable reposts itself for the next
        // animation frame; it stops when settling ends or when there is no helper.
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.getListener() != null) {
            // Only a settle that was started as a dismissal, with a listener set, reaches
            // onDismiss; a settle back to rest ends without a callback.
            behavior.getListener().onDismiss(view);
        }
    }
}
