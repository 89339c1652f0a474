// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package sdkinfo;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;

public final class AdServicesVersionProvider {
    /**
     * One shared instance, because the class holds no state.
     */
    public static final AdServicesVersionProvider INSTANCE = new AdServicesVersionProvider();

    /** The AdServices SDK extension version (API 30+). */
    public int version() {
        // Not cached, so each call asks AdServicesInfo again.
        return AdServicesInfo.INSTANCE.adServicesVersion();
    }
}
