/*
 * Holds four views passed to its public constructor. It has no inflate or bind of its own, so the
 * caller finds each view and passes it in, and getRoot returns the LinearLayout given first.
 */
package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** View binding of the included layout content_numbers_list_edit. */
public final class ContentNumbersListEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout adViewContainer;
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView recyclerView;

    /**
     * No argument is checked, so a null is stored as given and only fails when the field is used.
     */
    public ContentNumbersListEditBinding(LinearLayout rootView, FrameLayout adViewContainer, ExtendedFloatingActionButton fab, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
