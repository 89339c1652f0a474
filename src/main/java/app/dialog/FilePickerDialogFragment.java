/*
 * Lets the user pick one spreadsheet file and proposes a name for it. T builds the dialog,
 * attaches a DialogShowListener of kind 1 and calls G. G binds the inputs and prepares a
 * FilePickerActivity intent for a single csv, xls or xlsx file, which the pick button starts
 * through ActivityLauncher. When a result arrives with request code 89 and RESULT_OK, u takes the
 * first returned MediaFile and puts its name without extension into nameInput. It also shows the
 * full name and stores the file's Uri in selectedUri.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.auto.redial.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import actions.ActivityLauncher;

import g.P_2;
import g.h_2;
import g.l_2;
import g.m_2;

import helper.DialogHelper;

import java.util.ArrayList;

public class FilePickerDialogFragment extends P_2 {
    public Uri selectedUri;
    public TextInputLayout nameLayout;
    public TextInputEditText nameInput;
    public MaterialButton pickButton;
    public TextView selectedNameView;
    public EditText pathInput;

    public DialogHelper helper;

    @Override
    public final void G(View view) {
        // The existing dialog, if any, is made non-cancelable; when there is none, only the fragment's
        // cancelable flag is cleared.
        setCancelable(false);
        Dialog shownDialog = getDialog();
        if (shownDialog != null) {
            shownDialog.setCancelable(false);
        }

        nameLayout = view.findViewById(R.id.nameLayout);
        nameInput = view.findViewById(R.id.editText_name);
        pickButton = view.findViewById(R.id.pick_file_button);
        selectedNameView = view.findViewById(R.id.selected_file_name);
        pathInput = view.findViewById(R.id.editText_path);

        // A non-empty error turns on the layout's error display and null then hides the text,
        // leaving error mode enabled with no message shown.
        nameLayout.setError(" ");
        nameLayout.setError(null);

        Intent pickIntent = new Intent(i(), FilePickerActivity.class);

        Configurations.Builder config = new Configurations.Builder();
        config.setCheckPermission(true);
        config.setShowImages(false);
        config.setShowVideos(false);
        config.setSingleChoiceMode(true);
        config.setMaxSelection(1);
        // Together with single choice mode and setMaxSelection(1), these suffixes limit the picker
        // to one file of the three listed types.
        config.setSuffixes("csv", "xls", "xlsx");
        config.setShowFiles(true);

        Configurations configHolder = config.build();
        pickIntent.putExtra("CONFIGS", configHolder);

        pickButton.setOnClickListener(new ActivityLauncher(this, 2, pickIntent));
    }

    @Override
    public final Dialog T() {
        View view = f().getLayoutInflater().inflate(R.layout.dialog_import_csv, null);

        l_2 builder = new l_2(f());
        builder.k(R.string.import_csv_title);
        h_2 params = (h_2) builder.x;
        params.f = params.a.getText(R.string.import_csv_message);
        builder.l(view);
        builder.i(R.string.import_csv_positive);
        builder.e();

        m_2 dialog = builder.d();

        // Kind 1 makes the listener install ClickAction code 6 when the dialog shows.
        dialog.setOnShowListener(new DialogShowListener(this, dialog, 1));
        G(view);

        return dialog;
    }

    @Override
    public final void u(int requestCode, int resultCode, Intent intent) {
        // Any other request code or result code goes to super.u unchanged.
        if (requestCode == 89 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                ArrayList mediaFiles = intent.getParcelableArrayListExtra("MEDIA_FILES");
                // A null or empty list leaves every field as it was.
                if (mediaFiles != null && mediaFiles.size() >= 1) {
                    MediaFile file = (MediaFile) mediaFiles.get(0);
                    String name = file.getName();
                    char systemSeparator = W5.a_2.a;
                    // the picked file's name without its extension
                    if (name != null) {
                        // A name containing a NUL character throws IllegalArgumentException before
                        // any field is set.
                        if (name.indexOf(0) >= 0) {
                            throw new IllegalArgumentException("Null character present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it");
                        }
                        // The colon is checked only when systemSeparator is a backslash.
                        // fileNameStart is one past the last separator, or 0 if there is none, so
                        // "dir\a:b.csv" starts at 4 and throws on the colon at 5.
                        if (systemSeparator == '\\') {
                            int lastSystemSeparator = name.lastIndexOf(systemSeparator);
                            int lastOtherSeparator = name.lastIndexOf(W5.a_2.b);
                            int fileNameStart;
                            if (lastSystemSeparator == -1) {
                                fileNameStart = lastOtherSeparator == -1 ? 0 : lastOtherSeparator + 1;
                            } else {
                                fileNameStart = (lastOtherSeparator != -1
                                        ? Math.max(lastSystemSeparator, lastOtherSeparator)
                                        : lastSystemSeparator) + 1;
                            }
                            if (name.indexOf(':', fileNameStart) != -1) {
                                throw new IllegalArgumentException("NTFS ADS separator (':') in file name is forbidden.");
                            }
                        }
                        // Only a dot after the last '/' or '\' counts as an extension.
                        // "report.v2.csv" becomes "report.v2", while "data.d/list" keeps its name
                        // because the slash at 6 comes after the dot at 4.
                        int extensionIndex = name.lastIndexOf('.');
                        if (Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) > extensionIndex) {
                            extensionIndex = -1;
                        }
                        if (extensionIndex != -1) {
                            name = name.substring(0, extensionIndex);
                        }
                    }
                    nameInput.setText(name);
                    // This display calls getName() again, so the extension stays visible here even
                    // though nameInput got the trimmed name.
                    selectedNameView.setText(file.getName());
                    // Each new pick overwrites the previous Uri.
                    selectedUri = file.getUri();
                }
            }
        } else {
            super.u(requestCode, resultCode, intent);
        }
    }
}
