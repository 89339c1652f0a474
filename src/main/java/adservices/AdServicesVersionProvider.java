// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package adservices;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;

public final class AdServicesVersionProvider {
    /**
     * One shared instance; the class holds no state.
     */
    public static final AdServicesVersionProvider instance = new AdServicesVersionProvider();

    /** The AdServices SDK extension version (API 30+). */
    public int getVersion() {
        // Asks the library again on every call, so nothing is cached.
        return AdServicesInfo.INSTANCE.adServicesVersion();
    }
}
