// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The SDK's internal URL opener (held by ads.AdsModule). */
public final class OverlayLauncher {
    /** Opens the URL with whatever app views it. */
    public static void openUrl(Uri uri, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
