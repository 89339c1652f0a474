// Forwards the name the code uses to material's clear-text end icon of a TextInputLayout.
package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldHolder {
    private final TextInputLayout layout;
    public final EditText editText;

    public InputFieldHolder(TextInputLayout layout) {
        this.layout = layout;
        // Read once, so editText stays whatever the layout held at construction, and it may be
        // null if the layout had none.
        this.editText = layout.getEditText();
    }

    public void refreshState() {
        // Redraws the end icon so it shows the layout's current state.
        layout.refreshEndIconDrawableState();
    }
}
