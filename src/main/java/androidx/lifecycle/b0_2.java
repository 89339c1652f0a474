// Minimal type for the material SwipeDismissBehavior internals copied into app/swipe/SwipeDismissDragCallback.java.
package androidx.lifecycle;

import android.view.View;

import app.swipe.SwipeDismissBehavior;

/** Keeps a settling swipe moving each frame; when it stops on a dismissal, tells the listener. */
public final class b0_2 implements Runnable {
    private final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean dismiss;

    public b0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.getListener() != null) {
            behavior.getListener().onDismiss(view);
        }
    }
}
