package app.ui;

import adsdk.AdLoadFailure;

import com.auto.redial.activities.ActivityAppOpen;

import java.util.Date;

import prefs.IntroCompletionPrefs;

import v2.AppOpenAdHandle;
import v2.AppOpenLoadCallback;

public final class AppOpenAdCallback extends AppOpenLoadCallback {
    public final ActivityAppOpen activity;

    public AppOpenAdCallback(ActivityAppOpen activityAppOpen) {
        this.activity = activityAppOpen;
    }

    /**
     * On a load failure, clears the loading flag, saves false to the intro prefs and closes the
     * activity.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadFailure adLoadFailure) {
        ActivityAppOpen activityAppOpen = this.activity;
        activityAppOpen.isLoadingAd = false;
        IntroCompletionPrefs.save(activityAppOpen, false);
        activityAppOpen.finish();
    }

    /**
     * Stores the ad and its load time in epoch milliseconds on the activity before showAppOpenAd
     * runs.
     */
    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAdHandle appOpenAd = (AppOpenAdHandle) obj;
        ActivityAppOpen activityAppOpen = this.activity;
        activityAppOpen.appOpenAd = appOpenAd;
        activityAppOpen.loadTime = new Date().getTime();
        activityAppOpen.isLoadingAd = false;
        ActivityAppOpen.showAppOpenAd(activityAppOpen);
    }
}
