/*
 * Turns the chip id that the chip group reports into a SIM index and writes it to shared
 * preferences, which it reaches through PrefsAccess on every change.
 */
package listeners;

import app.floatingview.FloatingViewHelper;
import app.floatingview.PrefsAccess;

import com.auto.redial.R;
import com.google.android.material.chip.ChipGroup;

/**
 * The overlay's SIM chip group listener (kind 2, the only kind built): stores the chosen SIM as
 * key_selected_sim (0 for chip_sim_1, 1 for chip_sim_2); SimPrefListener then re-picks the account.
 */
public final class OverlayCheckedListener implements ChipGroup.OnCheckedChangeListener {
    public final FloatingViewHelper host;
    public final int kind;

    public OverlayCheckedListener(FloatingViewHelper host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        // Any other id, including View.NO_ID (-1) when the selection is cleared, writes nothing,
        // so the earlier choice stays stored.
        if (checkedId == R.id.chip_sim_1) {
            // apply changes the in-memory value at once and writes to disk in the background, so
            // preference listeners see the new value straight away.
            PrefsAccess.getPrefs().prefs.edit().putInt("key_selected_sim", 0).apply();
        } else if (checkedId == R.id.chip_sim_2) {
            PrefsAccess.getPrefs().prefs.edit().putInt("key_selected_sim", 1).apply();
        }
    }
}
