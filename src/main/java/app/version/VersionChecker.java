// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.version;

import android.content.Context;

/** The local and remote version of a module. */
public interface VersionChecker {
    int getVersionCode(Context context, String moduleId);

    /**
     * forceStaging is passed through; VersionUtils shows the same two calls backed by
     * DynamiteModule.
     */
    int queryVersion(Context context, String moduleId, boolean forceStaging);
}
