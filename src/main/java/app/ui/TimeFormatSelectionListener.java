/*
 * Saves the spinner position picked for the auto-end-call time format to shared preferences;
 * clearing the selection leaves the stored value as it was.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.floatingview.PrefsAccess;
import runtime.KotlinIntrinsics;

public final class TimeFormatSelectionListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        KotlinIntrinsics.checkParameterNotNull(adapterView, "parent");
        // The position index i is stored, not the row id j, so the order of the entries decides
        // what each stored value means.
        PrefsAccess.getPrefs().prefs.edit().putInt("key_auto_end_call_after_time_format", i).apply();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
