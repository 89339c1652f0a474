/*
 * Receives the outcome of an interstitial load. On success it stores the ad on the controller and
 * attaches the controller's shared interstitial content callback. On failure it clears the stored
 * ad. Either way the caller's function then gets TRUE or FALSE.
 */
package app.ads2;

import adsdk.LoadFailure;

import app.ads.AdController;

import functions.LambdaFunction;

import interstitial.InterstitialAdUnit;
import interstitial.InterstitialLoadBase;

public final class InterstitialAdLoadCallback extends InterstitialLoadBase {
    public final AdController controller;
    public final LambdaFunction callback;

    public InterstitialAdLoadCallback(AdController adController, LambdaFunction lambdaFunction) {
        this.controller = adController;
        this.callback = lambdaFunction;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure error) {
        this.controller.interstitialAd = null;
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAdUnit ad = (InterstitialAdUnit) obj;
        AdController adController = this.controller;
        adController.interstitialAd = ad;
        // The callback is attached before TRUE is reported, so the ad already clears the
        // controller's field on dismissal or on a failed show.
        ad.setFullScreenContentCallback((FullScreenAdCallback) adController.interstitialCallback);
        this.callback.invoke(Boolean.TRUE);
    }
}
