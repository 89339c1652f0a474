// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.version;

import android.content.Context;

import app.versioning.CompareResult;

/** Picks the local or the remote module version. */
public interface VersionSource {
    /**
     * The implementation receives the checker, so it can query both versions itself; the
     * CompareResult it returns carries both codes and an order value.
     */
    CompareResult compareVersions(Context context, String moduleId, VersionChecker checker);
}
