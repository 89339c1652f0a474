/*
 * Receives activity results for PermissionSetupFragment, with mode choosing how $result is read.
 * Mode 0 takes an ActivityResult from a settings screen, and mode 1 a map of permission names to
 * grant flags. Any other mode takes a single grant flag. Depending on the outcome, it calls the
 * fragment's showPermissionRationale or onPermissionsGranted, or in one mode-1 case neither; the
 * single-flag path can call both.
 */
package app.permission;

import android.util.Log;

import com.google.android.material.button.MaterialButton;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import androidx.activity.result.ActivityResult;
import activityresult.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import common.SetupBinding;

import rationale.PermissionRationale;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final int mode;
    public final PermissionSetupFragment owner;

    public PermissionResultCallback(PermissionSetupFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object $result) {
        switch (this.mode) {
            case 0:
                ActivityResult result = (ActivityResult) $result;
                int i = PermissionSetupFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK, and only then is the overlay button disabled;
                // onPermissionsGranted runs whatever the code.
                if (result.getResultCode() == -1) {
                    SetupBinding permissionSetupBinding = owner.binding;
                    if (permissionSetupBinding != null) {
                        ((MaterialButton) permissionSetupBinding.overlayButton).setEnabled(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                owner.onPermissionsGranted();
                return;
            case 1:
                Map permissions = (Map) $result;
                int i2 = PermissionSetupFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Iterable $this$all$iv = permissions.values();
                boolean z = $this$all$iv instanceof Collection;
                boolean z2 = true;
                // An empty map skips the scan and counts as all granted. For {A: true, B: false},
                // the scan stops at B with z2 false.
                if (z && ((Collection) $this$all$iv).isEmpty()) {
                } else {
                    Iterator iterator2 = $this$all$iv.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        Object element$iv = iterator2.next();
                        Boolean it = (Boolean) element$iv;
                        if (!it.booleanValue()) {
                            z2 = false;
                            break;
                        }
                    }
                    if (!z2) {
                        Log.e("jkansjhas", "permissions not granted");
                        // Only READ_PHONE_STATE is checked, whichever permission was denied. If a
                        // rationale is still available, the denial is one that can be asked again,
                        // so nothing more happens; otherwise the rationale is shown.
                        if (PermissionRationale.shouldShow(owner.requireActivity(), "android.permission.READ_PHONE_STATE")) {
                            Log.e("jkansjhas", "has denied permission but not permanently");
                            return;
                        } else {
                            Log.e("jkansjhas", "Permission denied permanently.");
                            owner.showPermissionRationale();
                            return;
                        }
                    }
                }
                owner.onPermissionsGranted();
                Log.e("jkansjhas", "permissions are granted");
                return;
            default:
                boolean result2 = ((Boolean) $result).booleanValue();
                int i3 = PermissionSetupFragment.DEFAULT_CODE;
                // The rationale is shown only for a denial when no rationale is available for
                // WRITE_EXTERNAL_STORAGE; onPermissionsGranted still runs afterwards, whatever
                // result2 was.
                if (!result2 && !PermissionRationale.shouldShow(owner.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    owner.showPermissionRationale();
                }
                owner.onPermissionsGranted();
                return;
        }
    }
}
