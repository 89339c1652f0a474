// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.ads.util;

import android.content.Context;

import app.common.AdSettingsHolder;
import app.common.OverlayConfig;

import com.google.android.gms.internal.ads.zzdqq;

public final class AdUtils {
    /**
     * Stored as given; AdsModule builds its instance with 0.
     */
    public final int mode;

    public AdUtils(int mode) {
        this.mode = mode;
    }

    /** Opens the overlay in-process; this copy has no in-process overlay, so nothing is shown. */
    public static boolean showOverlay(Context context, OverlayConfig config, Object listener, AdSettingsHolder settings, zzdqq reporter, String requestId) {
        // The answer is false whatever is passed.
        return false;
    }
}
