package h0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

// Forwards the name the code uses to androidx FragmentTransaction (BackStackRecord): a new
// transaction of the given manager; e = doAddOp (op 1 add, 2 replace), d = commitInternal.
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(U_2 fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    public void e(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
