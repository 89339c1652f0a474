/*
 * Hosts a PermissionFragment in a full-width dialog and closes itself from a coroutine once the
 * requested permissions are present. The two Lazy fields parse the arguments bundle through
 * ValueProvider on first use. onResume launches a new PermissionCheckJob each time the fragment
 * resumes, so the check repeats on every resume. onViewCreated passes the same arguments bundle to
 * the child fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import com.auto.redial.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.permission.PermissionFragment;

public final class PermissionDialogFragment extends DialogFragment {
    public static final int Companion;
    public final Lazy permissionsList;
    public final Lazy permissionType;

    static {
        Companion = 0;
    }

    public PermissionDialogFragment() {
        // Kind 0 yields the "show_for_list" list and kind 1 the "show_for" PermissionType; each is
        // read only on first access, so the arguments must be set before then.
        ValueProvider provider = new ValueProvider(this, 0);
        this.permissionsList = LazyKt.lazy(provider);
        provider = new ValueProvider(this, 1);
        this.permissionType = LazyKt.lazy(provider);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("askdjkjds", "onResume");
        // The lifecycle scope cancels the job if the fragment is destroyed, and the main
        // dispatcher runs the checks and dismiss() on the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                Dispatchers.getMain(), CoroutineStart.DEFAULT, new PermissionCheckJob(this, null));
    }

    @Override
    public final int getTheme() {
        return R.style.Theme_App_PermissionDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width fills the parent and height wraps the content; the window is reached
                // through getDialog(), and either may be null.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        Fragment fragment = new PermissionFragment();
        // PermissionFragment is added under the tag "permission_fragment", with this fragment's
        // arguments bundle handed to setArguments.
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so recreating the view leaves a
        // single child.
        transaction.replace(R.id.permission_fragment_container, fragment, "permission_fragment");
        transaction.commit();
    }
}
