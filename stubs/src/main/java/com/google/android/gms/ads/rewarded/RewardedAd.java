// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Reports the reward to the listener as soon as it is shown, between "shown" and "dismissed". */
public class RewardedAd extends rewarded.RewardedAdUnit {
    private FullScreenContentCallback callback;

    RewardedAd() {
    }

    /** Takes a RewardedAdLoadCallback or a rewarded.RewardedLoadBase (the name the app's code uses). */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback<? super RewardedAd> loadCallback) {
        MobileAds.answerLoad(loadCallback, new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always grants DEFAULT_REWARD before dismissal; the SDK grants it only when the user
        // earns it.
        MobileAds.showFullScreen(callback, () -> listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD));
    }
}
