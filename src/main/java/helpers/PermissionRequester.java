/*
 * Sends runtime permission requests through easypermissions' helper for one activity and records
 * at construction which kind of activity it was given.
 */
package helpers;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import pub.devrel.easypermissions.helper.PermissionHelper;

// Forwards the name the code uses to easypermissions' PermissionHelper for an Activity host:
// target is the host, requestType 0 for a plain Activity and 1 for an AppCompatActivity.
public final class PermissionRequester {
    public final Object target;
    public final int requestType;
    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.target = activity;
        this.requestType = activity instanceof AppCompatActivity ? 1 : 0;
        this.activity = activity;
    }

    /** Asks the system for the permissions at once, without a rationale. */
    public void requestPermissions(int requestCode, String[] permissions) {
        // A new helper is made on every call, and no rationale is shown. The system's answer
        // reaches the activity's onRequestPermissionsResult together with requestCode, so the
        // caller must handle it there.
        PermissionHelper.newInstance(activity).directRequestPermissions(requestCode, permissions);
    }
}
