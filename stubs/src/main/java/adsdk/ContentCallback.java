// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package adsdk;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** FullScreenContentCallback under the names the app's code uses; the SDK's calls are handed on. */
public abstract class ContentCallback extends FullScreenContentCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(ShowError adError) {
    }

    public void onAdShown() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        onAdDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdFailedToShow(adError);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        onAdShown();
    }
}
