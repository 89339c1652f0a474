// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package adsdk;

import ads.AdLoadError;

/** A load error under the name the app's code uses (LoadAdError extends it). */
public class AdLoadFailure extends AdLoadError {
    public AdLoadFailure(int code, String message) {
        super(code, message);
    }
}
