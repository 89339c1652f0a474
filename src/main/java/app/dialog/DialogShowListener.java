/*
 * Once the dialog is shown, sets a ClickAction as the click listener of the dialog's B.k object,
 * choosing the action code from kind.
 */
package app.dialog;

import android.content.DialogInterface;

import g.P_2;
import g.m_2;

import ui.ClickAction;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final P_2 owner;
    public final m_2 dialog;

    public DialogShowListener(P_2 owner, m_2 dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        m_2 dialog = this.dialog;
        // Kind 0, passed by NameInputDialogFragment, gives code 5, and any other kind, such as
        // FilePickerDialogFragment's 1, gives code 6.
        switch (this.kind) {
            case 0:
                dialog.B.k.setOnClickListener(new ClickAction(this, 5));
                break;
            default:
                dialog.B.k.setOnClickListener(new ClickAction(this, 6));
                break;
        }
    }
}
