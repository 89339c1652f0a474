// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package adsdk;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** FullScreenContentCallback under the names the app's code uses; the SDK's calls are handed on. */
public abstract class FullScreenCallback extends FullScreenContentCallback {
    public void onDismissed() {
    }

    public void onFailedToShow(AdFailure adFailure) {
    }

    public void onShown() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        onDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        onFailedToShow(adError);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        onShown();
    }
}
