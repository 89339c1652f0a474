// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.version;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionUtils {
    public static int getVersionCode(Context context, String moduleId) {
        // Reads the module's version as bundled on the device through
        // DynamiteModule.getLocalVersion.
        return DynamiteModule.getLocalVersion(context, moduleId);
    }

    public static int queryVersion(Context context, String moduleId, boolean forceStaging) {
        // Forwards all three arguments unchanged to DynamiteModule.zza and returns its result as
        // is.
        return DynamiteModule.zza(context, moduleId, forceStaging);
    }
}
