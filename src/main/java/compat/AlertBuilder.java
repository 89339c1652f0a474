// Forwards the name the code uses to androidx.appcompat.app.AlertDialog.Builder (as g.l_2 does).
package compat;

import android.content.Context;
import android.view.View;

import com.auto.redial.R;

import g.l_2;

/**
 * setNegativeButton(int) = setNegativeButton(int, null); addPositiveButton() =
 * setPositiveButton(R.string.save, null) (its label id was folded away); create() builds the
 * AlertDialogHandle from the params.
 */
public class AlertBuilder extends l_2 {

    public AlertBuilder(Context context) {
        super(context);
    }

    /**
     * Each setter returns this, so calls chain in any order before create.
     */
    public AlertBuilder setView(View view) {
        l(view);
        return this;
    }

    public AlertBuilder setTitle(int titleId) {
        k(titleId);
        return this;
    }

    /**
     * The text is resolved at once through x.a.getText and stored in x.negativeText, so the label
     * is fixed when this is called, not when the dialog is built.
     */
    public AlertBuilder setNegativeButton(int textId) {
        x.negativeText = x.a.getText(textId);
        return this;
    }

    /**
     * Every call uses the same fixed label, R.string.save; there is no form taking another label
     * or a listener.
     */
    public AlertBuilder addPositiveButton() {
        i(R.string.save);
        return this;
    }

    /**
     * Makes a fresh dialog on x.a each call and passes it to x.apply before returning it. The
     * dialog is not shown here, so callers must call show() themselves.
     */
    public AlertDialogHandle create() {
        AlertDialogHandle dialog = new AlertDialogHandle(x.a);
        x.apply(dialog);
        return dialog;
    }
}
