/*
 * Drives the rationale step for one DialogRequest in one of two ways. show() hands the request's
 * texts, theme, code and permissions to easypermissions' helper, which builds the dialog itself.
 * onClick serves a dialog the caller built instead. On the positive button, the context's
 * rationale callback hears acceptance and the permissions are requested at once. On any other
 * button it hears denial, and a context that takes permission callbacks also gets every requested
 * permission reported as denied. context must be an Activity for each path that requests
 * permissions.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import requests.DialogRequest;

// Stands for easypermissions-ktx's RationaleDialog (that library is not on the class path): the
// rationale for a DialogRequest, shown through easypermissions' own dialog (show()) or as the
// click listener of a dialog built by the caller.
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final DialogRequest request;

    public PermissionDialogListener(Context context, DialogRequest request) {
        this.context = context;
        this.request = request;
    }

    /** Shows easypermissions' rationale dialog; its positive button requests the permissions. */
    public void show() {
        // The cast throws ClassCastException when context is not an Activity.
        PermissionHelper.newInstance((Activity) context).showRequestPermissionRationale(request.message,
                request.positiveLabel, request.negativeLabel, request.theme, request.requestCode,
                request.permissions);
    }

    /** The positive button requests the permissions; the other one reports them as denied. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative, neutral and any other which value all take the denial branch below.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (context instanceof EasyPermissions.RationaleCallbacks) {
                ((EasyPermissions.RationaleCallbacks) context).onRationaleAccepted(request.requestCode);
            }
            // The request goes straight to the system, with no second rationale check.
            PermissionHelper.newInstance((Activity) context).directRequestPermissions(request.requestCode,
                    request.permissions);
        } else {
            if (context instanceof EasyPermissions.RationaleCallbacks) {
                ((EasyPermissions.RationaleCallbacks) context).onRationaleDenied(request.requestCode);
            }
            if (context instanceof EasyPermissions.PermissionCallbacks) {
                ((EasyPermissions.PermissionCallbacks) context).onPermissionsDenied(request.requestCode,
                        Arrays.asList(request.permissions));
            }
        }
    }
}
