// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package ads;

import com.google.android.gms.ads.AdRequest;

/** An AdRequest built from its builder, as AdRequest.Builder.build() does. */
public class AdLoadRequest extends AdRequest {
    public AdLoadRequest(AdRequest.Builder builder) {
        super(builder);
    }
}
