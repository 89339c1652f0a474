/*
 * Handles switch toggles on the main screen, using the action number to pick which setting
 * changes. Action 0 stores the dual-SIM flag and shows or hides the SIM chip group; when the
 * switch is turned on, it also shows a rewarded ad. Action 1 stores the auto-end-call flag and
 * toggles its settings layout. Both write to the shared preferences before touching the layout.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.auto.redial.activities.MainActivity;
import com.google.android.material.chip.Chip;

import app.ads2.RewardAdManager;
import app.floatingview.PrefsAccess;
import binding.ContentMainBinding;
import layouts.ActivityMainBinding;
import runtime.KotlinIntrinsics;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback target;
    public final int action;

    public CheckedChangeDispatcher(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.action;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) callback;
                int ignoredFirst = MainActivity.unusedZero;
                // Only a toggle made while the button is pressed is saved, so setting the checked
                // state from code leaves the preference and views unchanged.
                if (compoundButton.isPressed()) {
                    PrefsAccess.getPrefs().prefs.edit().putBoolean("key_is_dual_sim_active", z).apply();
                    ActivityMainBinding baseActivityProxy = mainActivity.binding;
                    if (z) {
                        if (baseActivityProxy == null) {
                            KotlinIntrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        ((ContentMainBinding) baseActivityProxy.contentMain).simChipGroup.setVisibility(View.VISIBLE);
                        ((RewardAdManager) mainActivity.rewardAdManager.getValue()).showAd(mainActivity);
                        return;
                    }
                    if (baseActivityProxy == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((ContentMainBinding) baseActivityProxy.contentMain).simChipGroup.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) callback;
                int ignoredSecond = MainActivity.unusedZero;
                // Unlike action 0, this saves on every change, whether the button is pressed or
                // not.
                PrefsAccess.getPrefs().prefs.edit().putBoolean("key_is_auto_end_call_active", z).apply();
                ActivityMainBinding bindingHolder = mainActivity2.binding;
                if (bindingHolder == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ((ContentMainBinding) bindingHolder.contentMain).autoEndCallLayout.setVisibility(z ? 0 : 8);
                return;
            default:
                Chip chip = (Chip) callback;
                return;
        }
    }
}
