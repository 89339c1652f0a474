// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package adsdk;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** OnUserEarnedRewardListener under the name the app's code uses. */
public interface RewardListener extends OnUserEarnedRewardListener {
}
