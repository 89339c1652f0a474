// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package ads;

import support.OverlayLauncher;

/** The SDK's internal module singleton, as far as the app's code reads it. */
public final class AdsModule {
    public static final AdsModule INSTANCE = new AdsModule();

    public final OverlayLauncher overlayLauncher = new OverlayLauncher();

    private AdsModule() {
    }
}
