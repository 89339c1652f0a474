// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package v2;

import adsdk.AdLoadFailure;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * The app open ad load callback under the names the app's code uses: the ad comes as an Object
 * (an AppOpenAd) and a failed load is handed on as an AdLoadFailure. AppOpenAd.load takes it.
 */
public abstract class AppOpenLoadCallback extends AdLoadCallback<Object> {
    public void onAdFailedToLoad(AdLoadFailure adLoadFailure) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad((AdLoadFailure) loadAdError);
    }
}
