/*
 * Dialog click listener that dismisses the dialog only when mode is 0, skipping a null dialog; any
 * other mode makes the click do nothing.
 */
package app.permission;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
