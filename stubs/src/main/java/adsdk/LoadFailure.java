// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package adsdk;

/** A load error under the name the app's code uses (LoadAdError extends it). */
public class LoadFailure extends AdLoadFailure {
    public LoadFailure(int code, String message) {
        super(code, message);
    }
}
