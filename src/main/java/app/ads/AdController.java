/*
 * Holds one interstitial and one rewarded slot for the purchase screen. The constructor starts a
 * reward-expiry check on the IO dispatcher within the given scope. requestInterstitial and
 * requestRewarded report only whether a slot is filled right now. loadInterstitial and
 * loadRewarded start asynchronous SDK loads, so a request made before its load callback arrives
 * answers false.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.auto.redial.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adsdk.RewardListener;
import interstitial.InterstitialAdUnit;
import rewarded.RewardedAdUnit;

import app.ads2.FullScreenAdCallback;
import app.ads2.InterstitialAdLoadCallback;
import app.ads2.RewardExpiryChecker;
import app.ads2.RewardedAdLoadCallback;
import app.ui.AdCallbackAdapter;

import functions.LambdaFunction;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The purchase screen's "watch an ad" ads: one interstitial and one rewarded slot, and the time of
 * the last reward in its own preferences. At start it rechecks whether the last reward expired;
 * the main screen makes one on each resume for that recheck alone.
 */
public final class AdController {
    public final Context context;
    public final SharedPreferences preferences;
    public final AdCallbackAdapter listener;
    /**
     * Kind 0 marks the interstitial's full-screen events, and kind 1 the rewarded ad's.
     */
    public final FullScreenAdCallback interstitialCallback = new FullScreenAdCallback(this, 0);
    public final FullScreenAdCallback rewardedCallback = new FullScreenAdCallback(this, 1);
    // The reward is granted when the ad is shown (FullScreenAdCallback), so nothing is left to do here.
    public final RewardListener rewardListener = rewardItem -> { };
    public InterstitialAdUnit interstitialAd;
    public RewardedAdUnit rewardedAd;

    public AdController(CoroutineScope scope, Context context, AdCallbackAdapter listener) {
        this.context = context;
        // A private preferences file kept apart from the app's other settings.
        this.preferences = context.getSharedPreferences("ad_controller", Context.MODE_PRIVATE);
        this.listener = listener;
        // Runs off the main thread because reading preferences can touch disk. The check is tied
        // to the scope, so it is cancelled with it.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RewardExpiryChecker(this, null));
    }

    /** Answers at once whether an interstitial is already loaded. */
    public void requestInterstitial(Function1 callback) {
        // Answers with a Boolean at once; it is true only while the slot holds an ad.
        callback.invoke(interstitialAd != null);
    }

    /** Answers at once whether a rewarded ad is already loaded. */
    public void requestRewarded(Function1 callback) {
        callback.invoke(rewardedAd != null);
    }

    /** Loads an interstitial into its slot and answers whether it loaded. */
    public void loadInterstitial(LambdaFunction callback) {
        // Builds a fresh request on every call, so two quick calls start two loads.
        InterstitialAd.load(context, context.getString(R.string.reward_interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback(this, callback));
    }

    /** Loads a rewarded ad into its slot and answers whether it loaded. */
    public void loadRewarded(LambdaFunction callback) {
        // Uses the same rewarded unit id resource as RewardAdManager.
        RewardedAd.load(context, context.getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback(this, callback));
    }
}
