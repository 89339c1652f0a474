/*
 * Pads a view so that its content stays clear of the status and navigation bars when the window
 * draws edge to edge.
 */
package listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Edge-to-edge insets listener (kinds 7, 8, 9 alike): pads the view by the system bars. */
public final class SystemBarsInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public SystemBarsInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This replaces any padding the view had, so each side equals the bar size on that side.
        // For example, a top bar of 63 px gives a top padding of 63.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so they can still reach child views.
        return insets;
    }
}
