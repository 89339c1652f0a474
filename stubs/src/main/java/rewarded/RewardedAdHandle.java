// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package rewarded;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A rewarded ad under the name the app's code uses (RewardedAd extends it). */
public abstract class RewardedAdHandle {
    protected RewardedAdHandle() {
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
