// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.ads.launch;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.zzdqq;

/** Starts the ad overlay activity. */
public final class OverlayLauncher {
    public static void launch(Context context, Intent intent) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the intent, or Android throws on
        // startActivity.
        context.startActivity(intent);
    }

    public static void launchWithReport(Context context, Intent intent, zzdqq reporter, String requestId) {
        // Starts the intent exactly as launch does.
        context.startActivity(intent);
    }
}
