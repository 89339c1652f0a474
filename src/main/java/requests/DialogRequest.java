/*
 * A plain mutable holder with no defaults. Unset ints stay 0, and unset strings and the
 * permissions array stay null until callers fill them.
 */
package requests;

// Stands for easypermissions-ktx's PermissionRequest (that library is not on the class path): the
// rationale dialog's texts and theme, and the permissions it requests under requestCode.
public final class DialogRequest {
    public int theme;
    public int requestCode;
    public String[] permissions;
    public String message;
    public String positiveLabel;
    public String negativeLabel;
}
