/*
 * Reacts to each scroll step of the lists screen's recycler by the sign of dy. It reaches the
 * button through the activity's binding on every call rather than keeping a reference to it.
 */
package listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.redial.activities.ActivityNumbersList;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import databinding.ContentNumbersListBinding;

/** Scroll listener (kind 1): shrinks the lists screen's FAB while scrolling down, extends it going up. */
public final class FabScrollListener extends RecyclerView.OnScrollListener {
    public final ActivityNumbersList activity;
    public final int kind;

    public FabScrollListener(ActivityNumbersList activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast needs activity.binding.content to be a ContentNumbersListBinding and throws
        // ClassCastException otherwise.
        ExtendedFloatingActionButton fab = ((ContentNumbersListBinding) activity.binding.content).fab;
        if (dy > 0) {
            fab.shrink();
        } else if (dy < 0) {
            fab.extend();
        }
    }
}
