// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package ads;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

/** BaseAdView under the name the app's code uses; AdView extends it. */
public abstract class AdViewBase extends BaseAdView {
    protected AdViewBase(Context context) {
        super(context);
    }
}
