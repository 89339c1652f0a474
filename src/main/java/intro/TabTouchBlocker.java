/*
 * Returning true claims every event before the tab's own touch handling runs, so no tap or press
 * reaches it.
 */
package intro;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch on a tab, so the intro's tabs cannot be tapped. */
public class TabTouchBlocker implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
