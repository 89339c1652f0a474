// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

/** An interstitial ad under the name the app's code uses (InterstitialAd extends it). */
public abstract class InterstitialAdUnit extends InterstitialAdHandle {
    protected InterstitialAdUnit() {
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
