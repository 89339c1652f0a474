// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package interstitial;

import android.app.Activity;

/** An interstitial ad under the name the app's code uses (InterstitialAd extends it). */
public abstract class InterstitialAdHandle {
    protected InterstitialAdHandle() {
    }

    public abstract void show(Activity activity);
}
