/*
 * Receives the result of loading an app-open ad for ActivityAppOpen. Failure clears the loading
 * flag, marks the intro as not completed and closes the screen; success stores the ad with its
 * load time and shows it.
 */
package app.ui;

import adsdk.AdLoadFailure;

import com.auto.redial.activities.ActivityAppOpen;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import prefs.IntroCompletionPrefs;

import v2.AppOpenAdHandle;
import v2.AppOpenLoadCallback;

public final class AppOpenAdCallback extends AppOpenLoadCallback {
    public final ActivityAppOpen activity;

    public AppOpenAdCallback(ActivityAppOpen activityAppOpen) {
        this.activity = activityAppOpen;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadFailure adLoadFailure) {
        ActivityAppOpen activityAppOpen = this.activity;
        activityAppOpen.isLoading = false;
        IntroCompletionPrefs.setIntroCompleted(activityAppOpen, false);
        activityAppOpen.finish();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAdHandle appOpenAd = (AppOpenAdHandle) obj;
        ActivityAppOpen activityAppOpen = this.activity;
        activityAppOpen.interstitialAd = (AppOpenAd) appOpenAd;
        // Epoch milliseconds, taken when the load callback arrives.
        activityAppOpen.lastLoadTime = new Date().getTime();
        activityAppOpen.isLoading = false;
        // Called last so the stored ad, the load time and the cleared loading flag are already in
        // place.
        ActivityAppOpen.showAppOpenAd(activityAppOpen);
    }
}
