/*
 * Reacts to ad lifecycle callbacks for the main activity's ad container, with the behaviour chosen
 * by the type number given at construction. A load shows the container and a failure hides it. For
 * types other than 0, a failure with error code 3 also tears down the activity's banner view and
 * puts a freshly built, loading one into the container. Every path reads the activity's binding
 * and stops with an uninitialized-property error if it has not been set yet.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.auto.redial.R;
import com.auto.redial.activities.MainActivity;
import com.google.android.gms.ads.AdView;

import ads.AdDimensions;
import ads.AdEventListener;
import ads.AdLoadError;
import ads.AdLoadRequest;
import ads.AdRequestBuilder;
import ads.AdViewBase;
import layouts.ActivityMainBinding;
import runtime.KotlinIntrinsics;

public final class AdLoadListener extends AdEventListener {
    /**
     * Branch selector: onAdClicked treats 1 specially, onAdFailedToLoad treats 0 specially, and
     * onAdLoaded behaves the same for every value.
     */
    public final int type;
    public final MainActivity activity;

    public AdLoadListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.type) {
            case 1:
                // Type 1 swallows clicks, so the parent's click handling never runs for it.
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adError) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                ActivityMainBinding baseActivityProxy = mainActivity.binding;
                if (baseActivityProxy == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    // The throw runs only if the reporting call returns, so the method can never
                    // go on with a null binding.
                    throw null;
                }
                ((FrameLayout) baseActivityProxy.adContainer).setVisibility(View.GONE);
                return;
            default:
                ActivityMainBinding baseActivityProxy2 = mainActivity.binding;
                if (baseActivityProxy2 == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ((FrameLayout) baseActivityProxy2.adContainer).setVisibility(View.GONE);
                // Only error code 3 triggers a rebuild; for any other code, for example 2, the
                // container stays hidden and the branch returns.
                if (adError.code == 3) {
                    AdViewBase adView = mainActivity.bannerAdView;
                    if (adView != null) {
                        // The old view is destroyed while it is still reachable here, before the
                        // field is overwritten below.
                        adView.destroy();
                    }
                    // A new AdView is built and stored in place of the destroyed one, using the
                    // activity's banner listener, size and ad unit string.
                    AdView adView2 = new AdView(mainActivity);
                    mainActivity.bannerAdView = adView2;
                    adView2.setAdListener(mainActivity.bannerAdListener);
                    adView2.setAdSize(AdDimensions.STANDARD_BANNER);
                    adView2.setAdUnitId(mainActivity.getString(R.string.banner_retry_ad_unit_id));
                    AdRequestBuilder adRequest = new AdRequestBuilder();
                    // The container was set to GONE above, and this branch never makes it visible
                    // again, even though loading has started.
                    adView2.loadAd(new AdLoadRequest(adRequest));
                    ActivityMainBinding baseActivityProxy3 = mainActivity.binding;
                    if (baseActivityProxy3 == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((FrameLayout) baseActivityProxy3.adContainer).removeAllViews();
                    ActivityMainBinding baseActivityProxy4 = mainActivity.binding;
                    if (baseActivityProxy4 != null) {
                        ((FrameLayout) baseActivityProxy4.adContainer).addView(adView2);
                        return;
                    } else {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                ActivityMainBinding baseActivityProxy = mainActivity.binding;
                if (baseActivityProxy != null) {
                    ((FrameLayout) baseActivityProxy.adContainer).setVisibility(View.VISIBLE);
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            default:
                ActivityMainBinding baseActivityProxy2 = mainActivity.binding;
                if (baseActivityProxy2 != null) {
                    ((FrameLayout) baseActivityProxy2.adContainer).setVisibility(View.VISIBLE);
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
        }
    }
}
