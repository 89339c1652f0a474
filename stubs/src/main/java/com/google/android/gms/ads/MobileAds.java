// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    static boolean loadsFail;
    /** Test hook (stand-in only): how many full-screen ads have been shown in this process. */
    public static int shownCount;

    private MobileAds() {
    }

    /**
     * Does nothing here, while the SDK starts its initialization on this call.
     */
    public static void initialize(Context context) {
    }

    /** Test hook (stand-in only): while true, every ad load answers onAdFailedToLoad with code 3, "No fill.". */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** Stand-in only: answers a full-screen ad load on the main looper with the ad, or a failure while loads fail. */
    public static <T> void answerLoad(AdLoadCallback<? super T> callback, T ad) {
        boolean fail = loadsFail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Stand-in only: shows a full-screen ad: reports shown, runs onShown, then reports dismissed on the main looper. */
    public static void showFullScreen(FullScreenContentCallback callback, Runnable onShown) {
        shownCount++;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (onShown != null) {
            onShown.run();
        }
        // Dismissal is posted at once, so it always comes after onShown and after show returns,
        // not when a user closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
