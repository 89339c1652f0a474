package x0;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.redial.activities.ActivityNumbersList;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import databinding.ContentNumbersListBinding;

/** Scroll listener (kind 1): shrinks the lists screen's FAB while scrolling down, extends it going up. */
public final class x_2 extends RecyclerView.OnScrollListener {
    public final ActivityNumbersList activity;
    public final int kind;

    public x_2(ActivityNumbersList activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ExtendedFloatingActionButton fab = ((ContentNumbersListBinding) activity.binding.y).fab;
        if (dy > 0) {
            fab.shrink();
        } else if (dy < 0) {
            fab.extend();
        }
    }
}
