// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package rewarded;

import adsdk.LoadFailure;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * The RewardedAd load callback under the names the app's code uses: the ad comes as an Object
 * (an RewardedAd) and a failed load is handed on as a LoadFailure. RewardedAd.load takes it.
 */
public abstract class RewardedLoadBase extends AdLoadCallback<Object> {
    public void onAdFailedToLoad(LoadFailure error) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad((LoadFailure) loadAdError);
    }
}
