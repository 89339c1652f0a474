// Forwards the name the code uses to pub.devrel.easypermissions.EasyPermissions.
package u4;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

public final class e_2 {
    public static boolean n(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }
}
