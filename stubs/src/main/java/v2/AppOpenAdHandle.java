// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package v2;

/** An app open ad under the name the app's code uses (AppOpenAd extends it). */
public abstract class AppOpenAdHandle {
    protected AppOpenAdHandle() {
    }
}
