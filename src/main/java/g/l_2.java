// Forwards the name the code uses to androidx.appcompat.app.AlertDialog.Builder.
package g;

import android.content.Context;
import android.view.View;

import com.auto.redial.R;

/**
 * k = setTitle(int), l = setView, i = setPositiveButton(int, null), e = setNegativeButton(cancel,
 * null), d = create, x = the params. AlertDialog's constructor is not public, so d() builds the
 * m_2 subclass itself from x.
 */
public class l_2 {
    public final h_2 x;

    /**
     * Every builder method below writes into this one x and returns this, so calls chain and a
     * repeated call overwrites the earlier value.
     */
    public l_2(Context context) {
        x = new h_2(context);
    }

    public l_2 k(int titleId) {
        x.e = x.a.getText(titleId);
        return this;
    }

    public l_2 l(View view) {
        x.view = view;
        return this;
    }

    public l_2 i(int textId) {
        x.positiveText = x.a.getText(textId);
        return this;
    }

    /**
     * It takes no argument, so the label is always R.string.cancel.
     */
    public l_2 e() {
        x.negativeText = x.a.getText(R.string.cancel);
        return this;
    }

    public m_2 d() {
        // Each call makes a new dialog, and x is never reset, so calling d twice gives two dialogs
        // built from the same params.
        m_2 dialog = new m_2(x.a);
        x.apply(dialog);
        return dialog;
    }
}
