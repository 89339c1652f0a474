/*
 * True when Android advises explaining the permission before asking, and false before any request
 * and after the user blocked further asks.
 */
package rationale;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

// Forwards the name the code uses to ActivityCompat.shouldShowRequestPermissionRationale.
public final class PermissionRationale {
    public static boolean shouldShow(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
