/*
 * PermissionCheckJob switches on these ordinals, so constant order selects each check.
 */
package app.dialog;

public enum PermissionType {
    CALL,OVERLAY,SELF_CHECK
}
