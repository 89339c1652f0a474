/*
 * One click listener class whose kind field picks the action. Kind 4 opens the system contact
 * picker over phone numbers from the name-input fragment, and the result comes back to that
 * fragment under request code 89. Kinds 5 and 6 read their inputs from the fragment that owns a
 * DialogShowListener. On a missing value they show an error and keep the dialog open; otherwise
 * they pass the values to the fragment's helper and then dismiss the dialog.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.auto.redial.R;

import app.dialog.DialogShowListener;
import app.dialog.FilePickerDialogFragment;
import app.dialog.NameInputDialogFragment;

/**
 * Kind 4 picks a contact's phone number for NameInputDialogFragment (request 89). Kind 5 validates
 * the add-number dialog, kind 6 the import dialog; both hand the result to the dialog's helper.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 4 or 5 falls into the import branch. owner must match the casts of
        // its branch, or the click throws ClassCastException.
        switch (kind) {
            case 4: {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                ((NameInputDialogFragment) owner).startActivityForResult(intent, 89);
                break;
            }
            case 5: {
                DialogShowListener listener = (DialogShowListener) owner;
                NameInputDialogFragment fragment = (NameInputDialogFragment) listener.owner;
                String number = String.valueOf(fragment.nameInput.getText());
                if (number.isEmpty()) {
                    fragment.nameLayout.setError(fragment.getString(R.string.message_required));
                    return;
                }
                // An empty extension is accepted, since only the number is required.
                fragment.helper.onResult(number, String.valueOf(fragment.extraInput.getText()));
                listener.dialog.dismiss();
                break;
            }
            default: {
                DialogShowListener listener = (DialogShowListener) owner;
                FilePickerDialogFragment fragment = (FilePickerDialogFragment) listener.owner;
                String name = String.valueOf(fragment.nameInput.getText());
                Uri uri = fragment.selectedUri;
                // The name is checked before the file, so when both are missing only the name
                // error shows.
                if (name.isEmpty()) {
                    fragment.nameLayout.setError(fragment.getString(R.string.message_required));
                    return;
                }
                if (uri == null) {
                    Toast.makeText(fragment.requireContext(), R.string.message_select_file, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the URI's path is handed on, not the URI itself.
                fragment.helper.onResult(name, uri.getPath());
                listener.dialog.dismiss();
                break;
            }
        }
    }
}
