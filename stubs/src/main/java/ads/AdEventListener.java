// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** AdListener under the name the app's code uses: a failed load is handed on as an AdLoadError. */
public abstract class AdEventListener extends AdListener {
    public void onAdFailedToLoad(AdLoadError adError) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad((AdLoadError) loadAdError);
    }
}
