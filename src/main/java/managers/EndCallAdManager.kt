/*
 * Gates an interstitial on a Remote Config boolean. It loads the ad with the activity given at
 * construction and an ad unit id read from resources, then shows it from the load callback.
 */
package managers

import android.app.Activity
import com.auto.redial.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The interstitial shown when the user comes back after a redial run that ended a call.
 */
class EndCallAdManager(private val activity: Activity) {

    /** Loads an interstitial and shows it once loaded, only while the remote flag is on. */
    fun showAd(activity: Activity) {
        // getBoolean reads the last activated values, and a key that was never set reads false, so
        // in that case nothing is loaded.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("should_show_end_call_ad")) return
        InterstitialAd.load(
            this.activity,
            this.activity.getString(R.string.end_call_interstitial_ad_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // Here activity is showAd's parameter, not the property, so the ad can show on
                    // a different activity from the one it was loaded with.
                    ad.show(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                }
            })
    }
}
