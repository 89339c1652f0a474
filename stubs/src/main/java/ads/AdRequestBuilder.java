// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package ads;

import com.google.android.gms.ads.AdRequest;

/** AdRequest.Builder under the name the app's code uses. */
public class AdRequestBuilder extends AdRequest.Builder {
}
