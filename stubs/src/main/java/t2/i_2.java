// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package t2;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/** The minified name of AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize (a). */
public final class i_2 {
    private i_2() {
    }

    public static AdSize a(Context context, int width) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
    }
}
