package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import com.auto.redial.R;
import h0.U_2;
import h0.u_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.permission.PermissionFragment;

public final class PermissionDialogFragment extends u_2 {
    public static final int Companion;
    public final Lazy permissionsList;
    public final Lazy permissionType;

    static {
        Companion = 0;
    }

    /**
     * Kind 0 reads "show_for_list" and kind 1 reads "show_for", both from this fragment's
     * arguments.
     */
    public PermissionDialogFragment() {
        ValueProvider provider = new ValueProvider(this, 0);
        this.permissionsList = LazyKt.lazy(provider);
        provider = new ValueProvider(this, 1);
        this.permissionType = LazyKt.lazy(provider);
    }

    @Override
    public final void C() {
        b0 = true;
        Log.e("askdjkjds", "onResume");
        // Every call starts a new PermissionCheckJob, so the permission state is checked again
        // each time.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                Dispatchers.getMain(), CoroutineStart.DEFAULT, new PermissionCheckJob(this, null));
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
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
