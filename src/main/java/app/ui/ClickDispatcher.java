/*
 * Routes click events to one of several actions chosen by the number given at construction,
 * casting the stored target to the type that action expects. The actions pick a phone contact,
 * advance or finish the intro screens, open an app permission screen, clear a text field, toggle
 * password visibility and delegate to a list holder. A target of the wrong type for its action
 * fails with a class cast when clicked.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.auto.redial.activities.MainActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;

import app.permission.IntroPageOneFragment;
import fragment.FragmentHost;
import prefs.IntroCompletionPrefs;
import textfield.InputFieldHolder;
import textfield.ListHolder;
import textfield.PasswordFieldHolder;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Holder for whatever the chosen action works on; its real type depends entirely on action.
     */
    public final Object target;
    public final int action;

    public ClickDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                Intent intent = new Intent("android.intent.action.PICK");
                // Asks the picker for rows of the phone-number content type rather than whole
                // contacts.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                // A failure to launch the picker is only logged, so the click then does nothing
                // visible.
                try {
                    mainActivity.contactPickerLauncher.launch(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                FragmentHost fragmentHost = (IntroPageOneFragment) obj;
                int ignoredPage = IntroPageOneFragment.unusedStatic;
                ((IntroActivity) fragmentHost.requireActivity()).scheduleNextPage(0L);
                return;
            case 2:
                Context context = (Context) obj;
                // Try the MIUI permission editors first, then fall back to the app details screen.
                try {
                    Intent editorIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    editorIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    editorIntent.putExtra("extra_pkgname", context.getPackageName());
                    context.startActivity(editorIntent);
                    return;
                } catch (Exception unused) {
                    // Each step runs only if the one before threw, for example when the named
                    // activity is absent on the device; the final app-details step is not guarded,
                    // so its failure reaches the caller.
                    try {
                        Intent legacyEditorIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        legacyEditorIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        legacyEditorIntent.putExtra("extra_pkgname", context.getPackageName());
                        context.startActivity(legacyEditorIntent);
                        return;
                    } catch (Exception unused2) {
                        Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        settingsIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(settingsIntent);
                        return;
                    }
                }
            case 3:
                MaterialDatePicker picker = (MaterialDatePicker) obj;
                picker.getSelection();
                throw null;
            case 4:
                InputFieldHolder inputFieldHolder = (InputFieldHolder) obj;
                EditText editText = inputFieldHolder.editText;
                // With no edit text attached, the click is ignored and the state is not refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    inputFieldHolder.refreshState();
                    return;
                }
                return;
            case 5:
                ((ListHolder) obj).handleClick();
                return;
            case 6:
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) obj;
                TextView textView = passwordFieldHolder.textField;
                if (textView != null) {
                    // The cursor position is read before the transformation changes and restored
                    // after it.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldHolder.textField;
                    // A field that is masking its text gets unmasked, and any other state,
                    // including no transformation, becomes masked, so each click flips visibility.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordFieldHolder.textField.setTransformationMethod(null);
                    } else {
                        passwordFieldHolder.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and this check skips
                    // restoring it in that case.
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.textField.setSelection(selectionEnd);
                    }
                    passwordFieldHolder.refreshState();
                    return;
                }
                return;
            default:
                IntroActivity introActivity = (IntroActivity) obj;
                int ignoredIntro = IntroActivity.INITIAL_INDEX;
                introActivity.getClass();
                // Completion is stored before finishing, so the intro counts as done even though
                // the activity closes right after.
                IntroCompletionPrefs.setIntroCompleted(introActivity, true);
                introActivity.finish();
                return;
        }
    }
}
