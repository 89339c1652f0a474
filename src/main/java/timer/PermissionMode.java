/*
 * The values that PermissionTimer.isGranted switches on to choose which grant check runs.
 */
package timer;

/** What PermissionTimer waits for while the user is away: nothing, drawing over apps, or the call permissions. */
public enum PermissionMode {
    NONE, OVERLAY, CALL
}
