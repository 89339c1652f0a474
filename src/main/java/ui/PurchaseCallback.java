/*
 * A billing callback that copies every change of subscription state, true or false, into the
 * shared preferences, so a subscription that lapses clears the flag. apply updates memory at once
 * and the disk later, so reads right after the callback already see the new value.
 */
package ui;

import android.app.Activity;

import app.ads2.BillingCallbacks;
import app.floatingview.PrefsAccess;

/**
 * Kind 0, the only one built: the purchase screen's billing callbacks. It stores whether the
 * ad-free subscription is active under "is_subscribed" in the default preferences.
 */
public final class PurchaseCallback implements BillingCallbacks {
    public final Activity activity;
    public final int kind;

    public PurchaseCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSubscriptionChanged(boolean subscribed) {
        PrefsAccess.getPrefs().prefs.edit().putBoolean("is_subscribed", subscribed).apply();
    }
}
