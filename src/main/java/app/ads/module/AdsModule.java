// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.ads.module;

import app.ads.launch.OverlayLauncher;
import app.ads.util.AdUtils;

public final class AdsModule {
    /**
     * One shared instance holding an AdUtils in mode 0 and a launcher.
     */
    public static final AdsModule instance = new AdsModule();
    public final AdUtils adUtils = new AdUtils(0);
    public final OverlayLauncher launcher = new OverlayLauncher();
}
