/*
 * Checks that a slow drag ending exactly at the clamp edge still dismisses the view. A real
 * ViewDragHelper over a 400 px wide parent drives SwipeDismissDragCallback with hand-made touch
 * events, and the behavior's listener records each dismissed view.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissDragCallbackTest {

    @Test
    public void dragReleasedAtTheClampedEdgeIsDismissedWithoutASettle() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(parent.getContext());
        parent.addView(child);
        // The parent is 400 px wide and the child 200 px, so there is room to drag the child past
        // its own width.
        parent.layout(0, 0, 400, 100);
        child.layout(0, 0, 200, 100);
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed.add(view);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        // The helper and the behavior share the same callback target, so the drag updates the
        // behavior's view.
        ViewDragHelper helper = ViewDragHelper.create(parent, new SwipeDismissDragCallback(behavior));
        behavior.viewDragHelper = helper;

        // Slow moves: no fling, and the drag is clamped at one width to the right.
        helper.processTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The finger moves 380 px over 10 seconds, far too slow for a fling; the child's left
        // would reach 380 but is clamped to 200.
        helper.processTouchEvent(MotionEvent.obtain(0, 10_000, MotionEvent.ACTION_MOVE, 390, 10, 0));
        helper.processTouchEvent(MotionEvent.obtain(0, 20_000, MotionEvent.ACTION_UP, 390, 10, 0));

        // Left 200 is the clamp edge, so the view was released already at the dismiss position and
        // the listener fired once for it.
        assertEquals(200, child.getLeft());
        assertEquals(1, dismissed.size());
        assertSame(child, dismissed.get(0));
    }
}
