package app.ads2;

import adsdk.ContentCallback;
import adsdk.ShowError;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.ads.AdController;
import app.floatingview.PrefsAccess;
import app.ui.AdCallbackAdapter;

import com.auto.redial.R;
import com.auto.redial.activities.InAppPurchaseActivity;

/**
 * Kind 0 handles an interstitial and any other kind a rewarded ad. Each event touches only the
 * matching controller slot.
 */
public final class FullScreenAdCallback extends ContentCallback {
    public final int kind;
    public final AdController controller;

    public FullScreenAdCallback(AdController adController, int kind) {
        this.kind = kind;
        this.controller = adController;
    }

    @Override // ContentCallback
    public final void onAdDismissed() {
        int kind = this.kind;
        AdController adController = this.controller;
        switch (kind) {
            case 0:
                // Drops the shown ad; only a new load through the load callbacks fills the slot
                // again.
                adController.interstitialAd = null;
                break;
            default:
                adController.rewardedAd = null;
                break;
        }
    }

    @Override // ContentCallback
    public final void onAdFailedToShow(ShowError adError) {
        int kind = this.kind;
        AdController adController = this.controller;
        switch (kind) {
            case 0:
                // A failure to show drops the ad just like a dismissal.
                adController.interstitialAd = null;
                break;
            default:
                adController.rewardedAd = null;
                break;
        }
    }

    @Override // ContentCallback
    public final void onAdShown() {
        // The reward is granted when the ad is shown, not when it is dismissed. The interstitial
        // that remote config may show in place of the rewarded ad grants it too.
        switch (this.kind) {
            default:
                // Store the reward time and mark the reward as active.
                AdController adController = this.controller;
                SharedPreferences.Editor editor = ((SharedPreferences) adController.preferences).edit();
                editor.putLong("lastRewardTime", System.currentTimeMillis());
                editor.apply();
                // The timestamp feeds RewardExpiryChecker, and the flag marks the reward active
                // until that check runs.
                PrefsAccess.getPrefs().prefsLazy.edit().putBoolean("is_reward_expired", false).apply();
                AdCallbackAdapter adCallbackAdapter = (AdCallbackAdapter) adController.listener;
                switch (adCallbackAdapter.kind) {
                    case 0:
                        InAppPurchaseActivity activity = (InAppPurchaseActivity) adCallbackAdapter.activity;
                        String string = activity.getString(R.string.reward_ad_earned);
                        // Toast only for listener kind 0, whose owner must be an
                        // InAppPurchaseActivity.
                        Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
                        return;
                    default:
                        return;
                }
        }
    }

    @Override // ContentCallback
    public final void onAdImpression() {
    }
}
