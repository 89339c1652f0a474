// Forwards the name the code uses to androidx.appcompat.app.AlertController.AlertParams.
package g;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The values an AlertDialog is built from (a = mContext, e = mTitle, f = mMessage). The real
 * AlertParams is not reachable outside androidx, so apply() hands the values on through
 * AlertDialog's public setters, as AlertParams.apply does.
 */
public class h_2 {
    public final Context a;
    public CharSequence e;
    public CharSequence f;
    public View view;
    public CharSequence positiveText;
    public CharSequence negativeText;

    public h_2(Context a) {
        this.a = a;
    }

    /**
     * Must run before the dialog is first shown, because the view and buttons are read when the
     * dialog builds its content.
     */
    public void apply(AlertDialog dialog) {
        // Each value is applied only when set, so a null field leaves the dialog's own default
        // instead of clearing it.
        if (e != null) {
            dialog.setTitle(e);
        }
        if (f != null) {
            dialog.setMessage(f);
        }
        if (view != null) {
            dialog.setView(view);
        }
        if (positiveText != null) {
            // Both buttons get a null listener, so a click runs no caller code and only the
            // dialog's own button handling applies.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (DialogInterface.OnClickListener) null);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (DialogInterface.OnClickListener) null);
        }
        // Always set, whatever the fields hold, so a touch outside cancels every dialog built this
        // way.
        dialog.setCanceledOnTouchOutside(true);
    }
}
