/*
 * Checks a runtime permission through ContextCompat, returning PackageManager.PERMISSION_GRANTED
 * or PERMISSION_DENIED for the caller to compare.
 */
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

// Forwards the name the code uses to androidx.core.content.ContextCompat.
public final class ResourceColors {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
