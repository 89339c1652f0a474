/*
 * Click handler for the in-app purchase screen; kind picks the action. Kind 0 asks billing for
 * details of the monthly remove-ads subscription. Kind 1 shows a loading dialog and requests an ad
 * as a reward. Kind 2 opens the store's subscription page and refreshes product details, and any
 * other kind closes the screen. The billing and ad steps are skipped when the activity's
 * purchaseHelper is null.
 */
package app.ui;

import app.ads.AdController;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import billing.BillingConnection;
import billing.ProductEntry;
import billing.ProductEntryBuilder;
import billing.ProductQuery;

import billingparams.ProductQueryBuilder;

import com.auto.redial.R;
import com.auto.redial.activities.InAppPurchaseActivity;
import com.google.android.gms.internal.play_billing.D_2;

import configstate.ConfigState;

import helpers.CommonHelpers;

import immutables.FrozenList;
import immutables.FrozenListIterator;

import listeners.ProductDetailsListener;

import remoteflags.RemoteFlags;

import runtime.KotlinIntrinsics;

import app.ads2.BillingManager;
import app.ads2.ModuleLambda;
import app.ads2.PurchaseAdContinuation;

public final class PurchaseClickListener implements View.OnClickListener {

    public final int kind;

    public final InAppPurchaseActivity activity;

    public PurchaseClickListener(InAppPurchaseActivity inAppPurchaseActivity, int i) {
        this.kind = i;
        this.activity = inAppPurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        final InAppPurchaseActivity inAppPurchaseActivity = this.activity;
        int i = this.kind;
        switch (i) {
            case 0: {
                BillingManager billingManager = inAppPurchaseActivity.purchaseHelper;
                if (billingManager != null) {
                    // The outer manager wraps an inner BillingManager that holds the billing
                    // connection and the context used below.
                    BillingManager innerManager = (BillingManager) billingManager.delegate;
                    innerManager.getClass();
                    ProductQueryBuilder queryBuilder = new ProductQueryBuilder();
                    ProductEntryBuilder productBuilder = new ProductEntryBuilder();
                    // The product id and the type "subs" must match a subscription product on the
                    // store, and the same id is passed to the result listener.
                    productBuilder.productId = "remove_ads_monthly";
                    productBuilder.productType = "subs";
                    ProductEntry product = productBuilder.build();
                    FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                    Object[] products = {product};
                    // The query holds exactly one product; checkElementsNotNull guards that single
                    // element before the immutable list is built.
                    CommonHelpers.checkElementsNotNull(1, products);
                    queryBuilder.setProductList(FrozenList.fromArray(1, products));
                    // A query without a product list is rejected with IllegalArgumentException
                    // before anything is sent.
                    if ((D_2) queryBuilder.productList == null) {
                        throw new IllegalArgumentException("Product list must be set to a non empty list.");
                    }
                    // ProductDetailsListener kind 2 receives the details together with the product
                    // id and the activity.
                    ProductQuery productQuery = new ProductQuery(queryBuilder);
                    ((BillingConnection) innerManager.delegate).fetchProductDetails(productQuery, new ProductDetailsListener(innerManager, "remove_ads_monthly", inAppPurchaseActivity, 2));
                }
                break;
            }
            case 1: {
                int zero = InAppPurchaseActivity.ZERO;
                ProgressDialog progressDialog = new ProgressDialog(inAppPurchaseActivity);
                // Stored on the activity so PurchaseResultHandler can dismiss it once the ad
                // outcome is known.
                inAppPurchaseActivity.progressDialog = progressDialog;
                progressDialog.setMessage(inAppPurchaseActivity.getString(R.string.loading));
                Dialog dialog2 = inAppPurchaseActivity.progressDialog;
                if (dialog2 == null) {
                    KotlinIntrinsics.throwUninitialized("progressDialog");
                    throw null;
                }
                // Not cancelable, so the user waits for the ad request to report back.
                dialog2.setCancelable(false);
                Dialog dialog3 = inAppPurchaseActivity.progressDialog;
                if (dialog3 == null) {
                    KotlinIntrinsics.throwUninitialized("progressDialog");
                    throw null;
                }
                dialog3.show();
                BillingManager billingManager2 = inAppPurchaseActivity.purchaseHelper;
                if (billingManager2 != null) {
                    // Shows an ad before the reward; the handler reports whether it could be shown.
                    PurchaseResultHandler purchaseResultHandler = new PurchaseResultHandler(inAppPurchaseActivity, 0);
                    AdController adController = (AdController) billingManager2.pendingPurchases;
                    if (adController != null) {
                        int marker = ConfigState.MARKER;
                        // The remote flag picks the ad type: true requests an interstitial with
                        // continuation kind 0, false requests a rewarded ad with kind 1, and both
                        // report to the same handler.
                        if (RemoteFlags.getInstance().getBoolean("should_show_interstitial_ad_as_reward_ad")) {
                            adController.requestInterstitial(new PurchaseAdContinuation(purchaseResultHandler, adController, 0));
                        } else {
                            adController.requestRewarded(new PurchaseAdContinuation(purchaseResultHandler, adController, 1));
                        }
                    }
                }
                break;
            }
            case 2: {
                int zero = InAppPurchaseActivity.ZERO;
                KotlinIntrinsics.checkParameter(inAppPurchaseActivity, "context");
                // This first intent is started from the activity even when purchaseHelper is null.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                inAppPurchaseActivity.startActivity(intent);
                BillingManager billingManager3 = inAppPurchaseActivity.purchaseHelper;
                if (billingManager3 != null) {
                    BillingManager innerManager3 = (BillingManager) billingManager3.delegate;
                    ModuleLambda moduleLambda = new ModuleLambda(0);
                    innerManager3.getClass();
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                    // The inner manager starts its own intent for the same page from its context,
                    // then queries product details.
                    innerManager3.context.startActivity(intent2);
                    innerManager3.queryProductDetails(new PurchaseAdContinuation(innerManager3, moduleLambda));
                }
                break;
            }
            default: {
                int zero = InAppPurchaseActivity.ZERO;
                // Any kind other than 0, 1 or 2 closes the screen.
                inAppPurchaseActivity.finish();
                break;
            }
        }
    }
}
