/*
 * Wraps the views of either of two list screens in one type, told apart by kind. The fields are
 * untyped Objects, so callers cast them to the view and binding types they expect.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_numbers_list (kind 16) and activity_numbers_list_edit (kind 17):
 * root = CoordinatorLayout, content = content binding, toolbar = MaterialToolbar.
 */
public final class ListScreenBinding implements ViewBinding {
    public final Object root;
    public final Object content;
    public final Object toolbar;
    public final int kind;

    public ListScreenBinding(Object root, Object content, Object toolbar, int kind, int unused) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return (View) root;
    }
}
