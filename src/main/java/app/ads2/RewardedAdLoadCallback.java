/*
 * Receives the outcome of a rewarded ad load. A successful load stores the ad on the controller
 * and attaches the controller's rewarded content callback before the caller gets TRUE. A failed
 * load clears the stored ad and reports FALSE.
 */
package app.ads2;

import adsdk.LoadFailure;

import app.ads.AdController;

import functions.LambdaFunction;

import rewarded.RewardedAdUnit;
import rewarded.RewardedLoadBase;

public final class RewardedAdLoadCallback extends RewardedLoadBase {
    public final AdController controller;
    public final LambdaFunction callback;

    public RewardedAdLoadCallback(AdController adController, LambdaFunction lambdaFunction) {
        this.controller = adController;
        this.callback = lambdaFunction;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure error) {
        this.controller.rewardedAd = null;
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAdUnit rewardedAd = (RewardedAdUnit) obj;
        AdController adController = this.controller;
        adController.rewardedAd = rewardedAd;
        // The cast requires the controller's rewardedCallback to be a FullScreenAdCallback.
        rewardedAd.setFullScreenContentCallback((FullScreenAdCallback) adController.rewardedCallback);
        this.callback.invoke(Boolean.TRUE);
    }
}
