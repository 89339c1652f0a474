/*
 * Callback with two roles, chosen by kind. Kind 0 gets a Boolean from the ad request. True shows
 * the loaded rewarded ad, or the interstitial if no rewarded ad is held; false shows a short
 * toast. In both cases the progress dialog is then dismissed. Any other kind gets the
 * subscription's product details and takes the first offer's first pricing phase. It turns that
 * phase's billing period into a localized word and posts the price and period to the activity on
 * the UI thread.
 */
package app.ui;

import app.ads.AdController;

import adsdk.RewardListener;

import android.app.Dialog;
import android.widget.Toast;

import billing.OfferInfo;
import billing.PricePhase;
import billing.ProductInfo;

import com.auto.redial.R;
import com.auto.redial.activities.InAppPurchaseActivity;

import functions.Callback1;

import interstitial.InterstitialAdHandle;

import java.util.List;

import listutils.ListUtils;

import results.UnitResult;

import rewarded.RewardedAdHandle;

import runnables.TaskRunnable;

import runtime.KotlinIntrinsics;

import app.ads2.BillingManager;

public final class PurchaseResultHandler implements Callback1 {

    public final int kind;

    public final InAppPurchaseActivity activity;

    public PurchaseResultHandler(InAppPurchaseActivity inAppPurchaseActivity, int i) {
        this.kind = i;
        this.activity = inAppPurchaseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unitResult = UnitResult.INSTANCE;
        int i = this.kind;
        InAppPurchaseActivity inAppPurchaseActivity = this.activity;
        OfferInfo offerInfo = null;
        switch (i) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    BillingManager billingManager = inAppPurchaseActivity.purchaseHelper;
                    if (billingManager != null) {
                        AdController adController = (AdController) billingManager.pendingPurchases;
                        if (adController != null) {
                            RewardedAdHandle rewardedAd = (RewardedAdHandle) adController.rewardedAd;
                            // A held rewarded ad wins over an interstitial; if neither is loaded,
                            // nothing is shown, but the dialog still closes.
                            if (rewardedAd != null) {
                                rewardedAd.show(inAppPurchaseActivity, (RewardListener) adController.rewardListener);
                            } else {
                                InterstitialAdHandle interstitialAd = (InterstitialAdHandle) adController.interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.show(inAppPurchaseActivity);
                                }
                            }
                        }
                    }
                } else {
                    int zero = InAppPurchaseActivity.ZERO;
                    Toast.makeText(inAppPurchaseActivity, inAppPurchaseActivity.getString(R.string.postal_address_select_error), Toast.LENGTH_SHORT).show();
                }
                // progressDialog is created by PurchaseClickListener kind 1 before the ad request;
                // if it was never set, throwUninitialized raises an error instead of dismissing.
                Dialog dialog = inAppPurchaseActivity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                } else {
                    KotlinIntrinsics.throwUninitialized("progressDialog");
                    throw null;
                }
            default:
                ProductInfo productInfo = (ProductInfo) obj;
                // A null product, an empty offer list or an empty phase list each end with no UI
                // update, because firstOrNull yields null for an empty list.
                if (productInfo != null) {
                    List list = productInfo.offerDetails;
                    if (list != null) {
                        offerInfo = (OfferInfo) ListUtils.firstOrNull(list);
                    }
                    if (offerInfo != null) {
                        List list2 = offerInfo.pricingPhases.list;
                        KotlinIntrinsics.checkExpression(list2, "getPricingPhaseList(...)");
                        PricePhase pricePhase = (PricePhase) ListUtils.firstOrNull(list2);
                        if (pricePhase != null) {
                            String str = pricePhase.formattedPrice;
                            KotlinIntrinsics.checkExpression(str, "getFormattedPrice(...)");
                            // Billing periods are ISO 8601 durations: P1M becomes the monthly
                            // string, P1W the weekly one and P1Y the yearly one.
                            String str2 = pricePhase.billingPeriod;
                            KotlinIntrinsics.checkExpression(str2, "getBillingPeriod(...)");
                            // The switch compares hash codes and then confirms with equals, so any
                            // other period, such as P3M, keeps its raw text.
                            switch (str2.hashCode()) {
                                case 78476:
                                    if (str2.equals("P1M")) {
                                        str2 = inAppPurchaseActivity.getString(R.string.month_monthly);
                                        break;
                                    }
                                    break;
                                case 78486:
                                    if (str2.equals("P1W")) {
                                        str2 = inAppPurchaseActivity.getString(R.string.week_weekly);
                                        break;
                                    }
                                    break;
                                case 78488:
                                    if (str2.equals("P1Y")) {
                                        str2 = inAppPurchaseActivity.getString(R.string.year_yearly);
                                        break;
                                    }
                                    break;
                            }
                            KotlinIntrinsics.checkNotNull(str2);
                            // runOnUiThread runs the task at once when already on the main thread
                            // and otherwise posts it there; TaskRunnable kind 5 receives the
                            // activity, the price and the period text.
                            inAppPurchaseActivity.runOnUiThread(new TaskRunnable(inAppPurchaseActivity, str, str2, 5));
                        }
                    }
                }
                break;
        }
        return unitResult;
    }
}
