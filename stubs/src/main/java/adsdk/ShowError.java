// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package adsdk;

/** An ad error under the name the app's code uses for a failed show (AdError extends it). */
public abstract class ShowError extends AdFailure {
    protected ShowError() {
    }
}
