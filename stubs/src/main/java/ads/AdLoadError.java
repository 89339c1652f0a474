// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package ads;

import com.google.android.gms.ads.AdError;

/** A load error (LoadAdError extends it) with its code as a field, as the app's code reads it. */
public class AdLoadError extends AdError {
    public final int code;

    public AdLoadError(int code, String message) {
        super(code, message);
        this.code = code;
    }
}
