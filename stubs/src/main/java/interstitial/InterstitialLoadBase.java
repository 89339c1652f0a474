// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package interstitial;

import adsdk.LoadFailure;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * The InterstitialAd load callback under the names the app's code uses: the ad comes as an Object
 * (an InterstitialAd) and a failed load is handed on as a LoadFailure. InterstitialAd.load takes it.
 */
public abstract class InterstitialLoadBase extends AdLoadCallback<Object> {
    public void onAdFailedToLoad(LoadFailure error) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad((LoadFailure) loadAdError);
    }
}
