// Forwards the name the code uses to androidx.appcompat.app.AppCompatDialogFragment.
package g;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The minified members: G = onViewCreated, T = onCreateDialog, u = onActivityResult,
 * f = requireActivity, i = requireContext, n = getString, V = show.
 */
public class P_2 extends AppCompatDialogFragment {

    /**
     * Empty hook, called from onViewCreated after the superclass has run, so subclasses override G
     * to set up the view.
     */
    public void G(View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        G(view);
    }

    /**
     * Calls the superclass with a null state, so a saved state never reaches the default dialog
     * even when onCreateDialog received one.
     */
    public Dialog T() {
        return super.onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Routes creation through T, so subclasses override T to build their own dialog; the
        // incoming saved state is dropped here.
        return T();
    }

    public void u(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Calls u, whose default hands the result on to the superclass; a subclass that overrides
        // u without calling super skips that.
        u(requestCode, resultCode, intent);
    }

    /**
     * f, i and n throw IllegalStateException when the fragment is not attached.
     */
    public final FragmentActivity f() {
        return requireActivity();
    }

    public final Context i() {
        return requireContext();
    }

    public final String n(int resId) {
        return getString(resId);
    }

    public final void V(FragmentManager manager, String tag) {
        // Shows the dialog by committing a fragment transaction, which runs later on the main
        // thread, not at once.
        show(manager, tag);
    }
}
