package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import com.auto.redial.R;
import h0.U_2;
import h0.u_2;

import i3.E_2;

import kotlinx.coroutines.Dispatchers;

import app.permission.PermissionFragment;

import r5.i_2;

public final class PermissionDialogFragment extends u_2 {
    public static final int Companion;
    public final i_2 permissionsList;
    public final i_2 permissionType;

    static {
        Companion = 0;
    }

    /**
     * Kind 0 reads "show_for_list" and kind 1 reads "show_for", both from this fragment's
     * arguments.
     */
    public PermissionDialogFragment() {
        ValueProvider provider = new ValueProvider(this, 0);
        this.permissionsList = new i_2(provider);
        provider = new ValueProvider(this, 1);
        this.permissionType = new i_2(provider);
    }

    @Override
    public final void C() {
        b0 = true;
        Log.e("askdjkjds", "onResume");
        // Every call starts a new PermissionCheckJob, so the permission state is checked again
        // each time.
        c3.f_2.i(E_2.g(this),
                Dispatchers.getMain(), new PermissionCheckJob(this, null), 2);
    }

    @Override
    public final int S() {
        return R.style.Theme_App_PermissionDialog;
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_permission, container, false);
    }

    @Override
    public final void E() {
        super.E();
        Dialog dialog = this.E0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width (MATCH_PARENT), with the height wrapped to its content
                // (WRAP_CONTENT).
                window.setLayout(-1, -2);
            }
        }

    }

    @Override
    public final void G(View view) {
        Bundle bundle = this.C;
        Fragment fragment = new PermissionFragment();
        // PermissionFragment is added under the tag "permission_fragment", with this fragment's
        // arguments bundle handed to setArguments.
        fragment.setArguments(bundle);
        U_2 fragmentManager = this.g();
        h0.a_2 transaction = new h0.a_2(fragmentManager);
        transaction.e(R.id.permission_fragment_container, fragment, "permission_fragment", 2);
        transaction.d(false);
    }
}
