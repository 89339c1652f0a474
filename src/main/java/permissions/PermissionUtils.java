/*
 * The check is true only when every listed permission is already granted, and the varargs array
 * reaches the library unchanged.
 */
package permissions;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

// Forwards the name the code uses to EasyPermissions.hasPermissions.
public final class PermissionUtils {
    public static boolean hasPermissions(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }
}
