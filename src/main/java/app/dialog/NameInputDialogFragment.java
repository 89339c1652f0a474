/*
 * Builds an input dialog from the dialog_input_number layout. G binds the name field and a second
 * text input. The name layout's end icon and the dialog's show listener route to ClickAction codes
 * 4 and 5. A successful result for request code 89 is read through CallPermissions.readResult and
 * placed in the name field, or an error is shown when it yields null.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.auto.redial.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import g.P_2;
import g.l_2;
import g.m_2;

import helper.DialogHelper;

import ui.ClickAction;

import util.CallPermissions;

public class NameInputDialogFragment extends P_2 {
    public TextInputLayout nameLayout;
    public TextInputEditText nameInput;
    public AppCompatEditText extraInput;
    
    public DialogHelper helper;

    @Override
    public final void G(View view) {
        nameLayout = view.findViewById(R.id.nameLayout);
        nameInput = view.findViewById(R.id.editText_name);
        extraInput = view.findViewById(R.id.editText);

        // A non-empty error then null enables error display with no message, so a later setError
        // only has to supply text.
        nameLayout.setError(" ");
        nameLayout.setError(null);
        nameLayout.setEndIconOnClickListener(new ClickAction(this, 4));
    }

    @Override
    public final Dialog T() {
        View view = f().getLayoutInflater().inflate(R.layout.dialog_input_number, null);

        l_2 builder = new l_2(f());
        builder.k(R.string.add_number);
        builder.l(view);
        builder.i(R.string.add);
        builder.e();

        m_2 dialog = builder.d();

        // Kind 0 selects ClickAction code 5 once the dialog is shown.
        dialog.setOnShowListener(new DialogShowListener(this, dialog, 0));
        G(view);

        return dialog;
    }

    @Override
    public final void u(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 89 && resultCode == Activity.RESULT_OK) {
            String name = CallPermissions.readResult(i(), intent);
            if (name != null) {
                nameInput.setText(name);
            } else {
                // On a null result the name field keeps its text and the error message appears
                // under it.
                nameLayout.setError(n(R.string.message_unable_to_read_contact));
            }
        } else {
            super.u(requestCode, resultCode, intent);
        }
    }
}
