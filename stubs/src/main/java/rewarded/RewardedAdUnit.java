// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package rewarded;

import com.google.android.gms.ads.FullScreenContentCallback;

/** A rewarded ad under the name the app's code uses (RewardedAd extends it). */
public abstract class RewardedAdUnit extends RewardedAdHandle {
    protected RewardedAdUnit() {
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
