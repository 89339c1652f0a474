/*
 * Keeps at most one rewarded ad ready. The constructor starts the first load, and the loading flag
 * stops overlapping loads. A loaded ad is stored and given an AdDismissListener of kind 1. showAd
 * shows the stored ad, or starts a load when none is ready, in which case nothing is shown on that
 * call.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.auto.redial.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui.AdDismissListener;

/**
 * Koin singleton that keeps one rewarded ad ready. A shown ad is dropped and the next one loaded
 * (AdDismissListener kind 1).
 */
public final class RewardAdManager {
    public final Context context;
    public RewardedAd loadedAd;
    // A load in flight: asking again before it answers starts no second load.
    private boolean loading;

    public RewardAdManager(Context context) {
        this.context = context;
        // Loading starts at construction, so an ad may already be ready by the first showAd.
        loadAd();
    }

    public void loadAd() {
        if (loading) {
            return;
        }
        // Set before the asynchronous load, so a second call made before the callback returns at
        // once.
        loading = true;
        RewardedAd.load(context, context.getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build(),
                new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // Cleared first, so the dismiss handling can start the next load.
                        loading = false;
                        // Stored before the callback is attached, so showAd can use the ad right
                        // away.
                        loadedAd = ad;
                        ad.setFullScreenContentCallback(new AdDismissListener(RewardAdManager.this, 1));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failure leaves loadedAd unchanged, and the next showAd on an empty
                        // slot retries.
                        loading = false;
                    }
                });
    }

    /** Shows the ready ad, or starts loading one when none is ready. */
    public void showAd(Activity activity) {
        if (loadedAd != null) {
            // The reward callback does nothing, so an earned reward is not acted on here.
            loadedAd.show(activity, rewardItem -> { });
        } else {
            loadAd();
        }
    }
}
