/*
 * Reports whether the app holds everything it needs by combining
 * PermissionUtils.hasCallPermissions with the platform's check for drawing over other apps.
 */
package checks;

import android.content.Context;
import android.provider.Settings;

import utils.PermissionUtils;

public final class PermissionChecks {
    private PermissionChecks() {
    }

    /** The call permissions and the overlay ("draw over other apps") permission are all granted. */
    public static boolean hasAllPermissions(Context context) {
        // The && short-circuits, so canDrawOverlays is consulted only once the call permissions
        // are granted.
        return PermissionUtils.hasCallPermissions(context) && Settings.canDrawOverlays(context);
    }
}
