package m4;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

// Forwards the name the code uses to EasyPermissions.hasPermissions (o).
public final class s_2 {
    public static boolean o(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }
}
