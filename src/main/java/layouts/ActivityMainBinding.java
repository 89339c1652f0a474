/*
 * Binds activity_main to typed fields. inflate builds the view tree and hands its root to bind,
 * which finds each child by id and wraps the included content in its own binding. The root is cast
 * to a DrawerLayout and exposed as both getRoot and drawerLayout. The returned tree has no parent,
 * so the caller attaches it, for example with setContentView.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.ContentMainBinding;

import com.auto.redial.R;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main: the drawer, the included content_main, the banner slot and the
 * drawer's ad slot.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final FrameLayout adContainer;
    public final ContentMainBinding contentMain;
    public final LinearLayout drawerAdLayout;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    private ActivityMainBinding(DrawerLayout rootView, FrameLayout adContainer, ContentMainBinding contentMain,
            LinearLayout drawerAdLayout, NavigationView navigationView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.contentMain = contentMain;
        this.drawerAdLayout = drawerAdLayout;
        this.drawerLayout = rootView;
        this.navigationView = navigationView;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Because the parent is null and attachToRoot is false, the root's own layout attributes
        // are not applied until the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        // A root that is not a DrawerLayout throws ClassCastException. findChildViewById searches
        // only below rootView and gives null for an id it cannot find.
        return new ActivityMainBinding((DrawerLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.adContainer),
                ContentMainBinding.bind(ViewBindings.findChildViewById(rootView, R.id.contentMain)),
                ViewBindings.findChildViewById(rootView, R.id.drawerAdLayout),
                ViewBindings.findChildViewById(rootView, R.id.navigationView));
    }
}
