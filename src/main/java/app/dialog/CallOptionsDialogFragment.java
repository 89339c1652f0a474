/*
 * Binds three option rows of a settings dialog to boolean SharedPreferences entries and keeps each
 * checkbox in step with its stored value. T inflates the layout, wraps it in a dialog and calls G
 * on that same view. G looks up the rows and checkboxes, loads their states and registers this
 * fragment as each row's click listener. onClick then flips the tapped row's box and writes the
 * new value under the key G read from, so both methods must use the same three key strings.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.auto.redial.MyApp;
import com.auto.redial.R;

import g.P_2;
import g.l_2;
import g.m_2;

public class CallOptionsDialogFragment extends P_2 implements View.OnClickListener {
    public View micRow;
    public View speakerRow;
    public View wakeLockRow;

    public CheckBox micBox;
    public CheckBox speakerBox;
    public CheckBox wakeLockBox;

    @Override
    public final void G(View view) {
        micRow = view.findViewById(R.id.mic_row);
        speakerRow = view.findViewById(R.id.speaker_row);
        micBox = view.findViewById(R.id.mic_checkbox);
        speakerBox = view.findViewById(R.id.speaker_checkbox);
        wakeLockBox = view.findViewById(R.id.wake_lock_checkbox);
        wakeLockRow = view.findViewById(R.id.wake_lock_row);

        // Missing keys fall back to speaker off, mic not muted and wake lock on.
        speakerBox.setChecked(MyApp.settings.preferences.getBoolean("key_is_speaker_on", false));
        micBox.setChecked(MyApp.settings.preferences.getBoolean("key_is_mic_muted", false));
        wakeLockBox.setChecked(MyApp.settings.preferences.getBoolean("key_is_wake_lock", true));

        micRow.setOnClickListener(this);
        speakerRow.setOnClickListener(this);
        wakeLockRow.setOnClickListener(this);
    }

    @Override
    public final Dialog T() {
        // Inflated with a null parent because the view is handed to the dialog rather than
        // attached to a container.
        View view = f().getLayoutInflater().inflate(R.layout.dialog_call_options, null);

        l_2 builder = new l_2(f());
        builder.k(R.string.settings);
        builder.l(view);
        builder.i(R.string.ok);

        m_2 dialog = builder.d();

        // G needs the inflated view, so it runs here before the dialog is returned, and onClick
        // relies on the fields it sets.
        G(view);

        return dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        if (id == R.id.mic_row) {
            // The box's state is flipped, e.g. unchecked becomes true, and that same value is
            // stored, so the preference matches what the box shows.
            boolean isChecked = !micBox.isChecked();
            micBox.setChecked(isChecked);
            // apply() writes asynchronously, so onClick returns without waiting for the disk
            // write.
            MyApp.settings.preferences.edit().putBoolean("key_is_mic_muted", isChecked).apply();
            return;
        }

        if (id == R.id.speaker_row) {
            boolean isChecked = !speakerBox.isChecked();
            speakerBox.setChecked(isChecked);
            MyApp.settings.preferences.edit().putBoolean("key_is_speaker_on", isChecked).apply();
            return;
        }

        if (id == R.id.wake_lock_row) {
            boolean isChecked = !wakeLockBox.isChecked();
            wakeLockBox.setChecked(isChecked);
            MyApp.settings.preferences.edit().putBoolean("key_is_wake_lock", isChecked).apply();
        }
    }
}
