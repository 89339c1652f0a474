/*
 * Holds the permission screen's views, which the caller passes in already found through the public
 * constructor, and returns the root through getRoot. Unlike ContentMainBinding, it looks nothing
 * up and checks nothing, so any argument may be null and each field keeps exactly what it was
 * given.
 */
package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_permission. The names are swapped against the jobs: the
 * accessibility row and button grant drawing over other apps, the overlay row and button grant the
 * call permissions.
 */
public final class PermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button accessibilityPermissionBtn;
    public final Button overlayPermissionBtn;
    public final ProgressBar permissionProgressBar;
    public final ConstraintLayout accessibilityPermissions;
    public final ConstraintLayout overlayPermissions;

    /**
     * Argument order matters: the two buttons come first, then the progress bar, then the two
     * rows. Swapping arguments of the same type still compiles but puts views in the wrong fields.
     */
    public PermissionBinding(LinearLayout rootView, Button accessibilityPermissionBtn,
            Button overlayPermissionBtn, ProgressBar permissionProgressBar,
            ConstraintLayout accessibilityPermissions, ConstraintLayout overlayPermissions) {
        this.rootView = rootView;
        this.accessibilityPermissionBtn = accessibilityPermissionBtn;
        this.overlayPermissionBtn = overlayPermissionBtn;
        this.permissionProgressBar = permissionProgressBar;
        this.accessibilityPermissions = accessibilityPermissions;
        this.overlayPermissions = overlayPermissions;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
