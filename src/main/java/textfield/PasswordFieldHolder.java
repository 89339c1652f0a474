// Forwards the name the code uses to material's password-toggle end icon of a TextInputLayout.
package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class PasswordFieldHolder {
    private final TextInputLayout layout;
    public final EditText textField;

    public PasswordFieldHolder(TextInputLayout layout) {
        this.layout = layout;
        // Read once, so textField stays whatever the layout held at construction, and it may be
        // null if the layout had none.
        this.textField = layout.getEditText();
    }

    public void refreshState() {
        // Redraws the end icon so it shows the layout's current state.
        layout.refreshEndIconDrawableState();
    }
}
