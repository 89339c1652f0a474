/*
 * Keeps the helper's loaded CallSettings in step with the SIM preferences. When the selected SIM
 * or the dual-SIM flag changes, it copies the stored value into callInfo and has the helper set
 * its phone account from the selected SIM. Nothing happens while callInfo is null or when the key
 * is null.
 */
package app.floatingview;

import model.CallSettings;

import android.content.SharedPreferences;

public final class SimPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final FloatingViewHelper host;

    public SimPrefListener(FloatingViewHelper floatingViewHelper) {
        this.host = floatingViewHelper;
    }

    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        FloatingViewHelper floatingViewHelper = this.host;
        Integer num = null;
        if (floatingViewHelper.callInfo != null && str != null) {
            // Switch on the key's hash code, then confirm with equals().
            int hashCode = str.hashCode();
            // Keys other than these two fall through with no effect.
            if (hashCode == -1754368237) {
                if (str.equals("key_selected_sim")) {
                    CallSettings callInfo = floatingViewHelper.callInfo;
                    if (callInfo != null) {
                        // Reads 0 if the key has been removed.
                        callInfo.selectedSim = PrefsAccess.getPrefs().prefs.getInt("key_selected_sim", 0);
                    }
                    CallSettings callInfo2 = floatingViewHelper.callInfo;
                    if (callInfo2 != null) {
                        num = Integer.valueOf(callInfo2.selectedSim);
                    }
                    floatingViewHelper.setPhoneAccount(num);
                }
            } else if (hashCode == -648844324 && str.equals("key_is_dual_sim_active")) {
                CallSettings callInfo3 = floatingViewHelper.callInfo;
                if (callInfo3 != null) {
                    callInfo3.isDualSimActive = PrefsAccess.getPrefs().prefs.getBoolean("key_is_dual_sim_active", false);
                }
                CallSettings callInfo4 = floatingViewHelper.callInfo;
                if (callInfo4 != null) {
                    // num stays null if callInfo became null in between, and that null is passed
                    // to setPhoneAccount.
                    num = Integer.valueOf(callInfo4.selectedSim);
                }
                floatingViewHelper.setPhoneAccount(num);
            }
        }
    }
}
