package g;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_numbers_list (kind 16) and activity_numbers_list_edit (kind 17):
 * x = CoordinatorLayout root, y = content binding, z = MaterialToolbar.
 */
public final class e_2 implements ViewBinding {
    public final Object x;
    public final Object y;
    public final Object z;
    public final int kind;

    public e_2(Object x, Object y, Object z, int kind, int unused) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return (View) x;
    }
}
