// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends v2.AppOpenAdHandle {
    private FullScreenContentCallback callback;

    AppOpenAd() {
    }

    /** Takes an AppOpenAd.AppOpenAdLoadCallback or a v2.AppOpenLoadCallback (the name the app's code uses). */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback<? super AppOpenAd> loadCallback) {
        // Ignores unit id and request: each load gives a new ad, or fails while loads fail.
        MobileAds.answerLoad(loadCallback, new AppOpenAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.showFullScreen(callback, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
