/*
 * Shared full-screen ad callback whose kind selects the owner's type: 0 means an ActivityAppOpen,
 * and any other value means a RewardAdManager. Dismissal and failure to show follow the same path.
 * The app-open screen clears its ad, marks the intro as not completed and finishes, while the
 * reward manager drops its spent ad and starts loading a new one. onShown does nothing.
 */
package app.ui;

import adsdk.AdFailure;
import adsdk.FullScreenCallback;

import com.auto.redial.activities.ActivityAppOpen;

import prefs.IntroCompletionPrefs;

import app.ads2.RewardAdManager;

public final class AdDismissListener extends FullScreenCallback {

    public final int kind;

    public final Object owner;

    public AdDismissListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onDismissed() {
        // The cast below depends on kind matching the owner passed to the constructor; a mismatch
        // throws ClassCastException here.
        switch (this.kind) {
            case 0:
                ActivityAppOpen activityAppOpen = (ActivityAppOpen) this.owner;
                activityAppOpen.interstitialAd = null;
                IntroCompletionPrefs.setIntroCompleted(activityAppOpen, false);
                activityAppOpen.finish();
                break;
            default:
                RewardAdManager rewardAdManager = (RewardAdManager) this.owner;
                rewardAdManager.loadedAd = null;
                rewardAdManager.loadAd();
                break;
        }
    }

    @Override
    public final void onFailedToShow(AdFailure adFailure) {
        switch (this.kind) {
            case 0:
                ActivityAppOpen activityAppOpen = (ActivityAppOpen) this.owner;
                activityAppOpen.interstitialAd = null;
                IntroCompletionPrefs.setIntroCompleted(activityAppOpen, false);
                activityAppOpen.finish();
                break;
            default:
                RewardAdManager rewardAdManager = (RewardAdManager) this.owner;
                rewardAdManager.loadedAd = null;
                rewardAdManager.loadAd();
                break;
        }
    }

    @Override
    public final void onShown() {
    }
}
