/*
 * Runs a launch screen that requests an app-open ad and shows the layout with a logo and app name.
 * onCreate starts the ad load unless one is already in flight or a cached ad is still under four
 * hours old. The result goes to adLoadCallback, which receives this activity. showAppOpenAd later
 * reads the same three fields to decide whether to display the ad. The lifecycle observer added at
 * the end of onCreate is how the screen reacts to later lifecycle changes.
 */
package com.auto.redial.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;

import com.auto.redial.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ui.AdDismissListener;
import app.ui.AppOpenAdCallback;

public final class ActivityAppOpen extends AppCompatActivity {
    /**
     * Holds the loaded app-open ad; showAppOpenAd shows nothing while it is null.
     */
    public AppOpenAd interstitialAd;
    /**
     * Stops a second load from starting while one request is still pending.
     */
    public boolean isLoading;
    /**
     * Stays 0 until a load is recorded, so the elapsed time measured against it is larger than the
     * four-hour window and an old or missing timestamp counts as stale.
     */
    public long lastLoadTime = 0;

    public final AppOpenAdCallback adLoadCallback =
            new AppOpenAdCallback(this);

    // Shows the loaded ad only while it is fresh (under 4 hours) and the activity is resumed.
    public static final void showAppOpenAd(
            final ActivityAppOpen activity) {
        // 14400000 ms is 4 h × 3600 s × 1000 ms. If the state compares below RESUMED (for example
        // STARTED), the method returns without showing anything.
        if ((activity.interstitialAd == null ||
                (new Date().getTime() - activity.lastLoadTime) >= 14400000L) ||
                activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
            return;
        }

        // The dismiss listener is set before show, so it is already attached when the ad opens
        // full screen.
        AppOpenAd appOpenAd = activity.interstitialAd;
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AdDismissListener(activity, 0));
        }
        AppOpenAd appOpenAd2 = activity.interstitialAd;
        if (appOpenAd2 != null) {
            appOpenAd2.show(activity);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh load starts only when no request is pending and either no ad is held or the held
        // one is at least 4 × 60 × 60 × 1000 = 14400000 ms old.
        if ((!this.isLoading &&
                ((this.interstitialAd == null) || ((new Date().getTime() - this.lastLoadTime) >= 4 * 60 * 60 * 1000)))) {
            // The flag is set before AppOpenAd.load, so another pass through this check cannot
            // queue a duplicate request.
            this.isLoading = true;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            String adUnitId = this.getString(R.string.adAppOpenId);
            AppOpenAd.load(this, adUnitId, adRequest, this.adLoadCallback);
        }

        View rootView = getLayoutInflater().inflate(R.layout.activity_app_open, null, false);
        // missingId follows the view currently being checked, so the exception below names the
        // first required view that is absent.
        int missingId = R.id.imgLogo;
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imgLogo) != null) {
            missingId = R.id.tvAppName;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvAppName) != null) {
                setContentView((ConstraintLayout) rootView);
                getLifecycle().addObserver(new AppOpenResumeObserver(this, 5));
                return;
            }
        }
        // This is reached only when imgLogo or tvAppName is missing from the inflated layout; both
        // must be present before the content is set.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
