/*
 * Returns true only when EasyPermissions reports every permission in
 * CallPermissions.requiredPermissions() as granted; one missing permission makes the result false.
 */
package utils;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

import util.CallPermissions;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Whether every permission of CallPermissions.requiredPermissions() is granted. */
    public static boolean hasCallPermissions(Context context) {
        return EasyPermissions.hasPermissions(context, CallPermissions.requiredPermissions());
    }
}
