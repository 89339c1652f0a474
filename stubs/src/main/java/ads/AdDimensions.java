// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package ads;

import com.google.android.gms.ads.AdSize;

/** AdSize under the name the app's code uses. */
public class AdDimensions extends AdSize {
    public static final AdSize STANDARD_BANNER = AdSize.BANNER;

    public AdDimensions(int width, int height) {
        super(width, height);
    }
}
