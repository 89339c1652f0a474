// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd extends interstitial.InterstitialAdUnit {
    private FullScreenContentCallback callback;

    InterstitialAd() {
    }

    /** Takes an InterstitialAdLoadCallback or an interstitial.InterstitialLoadBase (the name the app's code uses). */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback<? super InterstitialAd> loadCallback) {
        // Ignores unit id and request: each load gives a new ad, or fails while loads fail.
        MobileAds.answerLoad(loadCallback, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.showFullScreen(callback, null);
    }
}
