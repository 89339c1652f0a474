// Forwards the name the code uses to material's dropdown-menu end icon (its click shows the list).
package textfield;

import android.widget.AutoCompleteTextView;

public final class ListHolder {
    private final AutoCompleteTextView view;

    public ListHolder(AutoCompleteTextView view) {
        this.view = view;
    }

    public void handleClick() {
        // Opens the popup at once, without waiting for the typed text to reach the completion
        // threshold.
        view.showDropDown();
    }
}
