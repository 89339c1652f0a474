/*
 * Click handler for PermissionSetupFragment's two buttons. Mode 0 checks each required call
 * permission. As soon as one check returns anything other than 0, it launches the fragment's
 * permission launcher with the whole list. Only when all pass does it call onPermissionsGranted
 * directly. Any other mode launches the overlay settings page for this package through
 * settingsLauncher.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import util.CallPermissions;

import content.ResourceColors;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final PermissionSetupFragment owner;

    public PermissionClickListener(PermissionSetupFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = PermissionSetupFragment.DEFAULT_CODE;
                Context context = owner.requireContext();
                for (String permission : CallPermissions.requiredPermissions()) {
                    // The loop stops at the first failing permission; an empty list counts as all
                    // granted.
                    if (ResourceColors.checkSelfPermission(context, permission) != 0) {
                        owner.permissionLauncher.launch(CallPermissions.requiredPermissions());
                        return;
                    }
                }
                owner.onPermissionsGranted();
                Log.e("jkansjhas", "hasPermissions");
                return;
            default:
                owner.settingsLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + owner.requireContext().getPackageName())));
                return;
        }
    }
}
