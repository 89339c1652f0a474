/*
 * Handles the billing library's answer to a product details query. It picks the entry whose id
 * matches productId and always passes that entry, or null, to PurchaseResultHandler. When the
 * product has subscription offers, it builds flow params for that one product and starts the
 * purchase through the manager's billing client on the UI thread.
 */
package listeners;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.auto.redial.activities.InAppPurchaseActivity;

import java.util.Collections;
import java.util.List;

import app.ads2.BillingManager;
import app.ui.PurchaseResultHandler;

/**
 * Kind 2, the only one built: when the product's details arrive, shows its price on the purchase
 * screen and launches its purchase flow with the first offer.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager manager;
    public final String productId;
    public final InAppPurchaseActivity activity;
    public final int kind;

    public ProductDetailsListener(BillingManager manager, String productId, InAppPurchaseActivity activity, int kind) {
        this.manager = manager;
        this.productId = productId;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ProductDetails details = null;
        // The loop does not stop at a match, so with duplicate ids the last one wins, and an empty
        // list leaves details null.
        for (ProductDetails candidate : productDetailsList) {
            if (candidate.getProductId().equals(productId)) {
                details = candidate;
            }
        }
        // This runs before any check, so the handler receives null when nothing matched or the
        // query returned no products.
        new PurchaseResultHandler(activity, 1).invoke(details);
        // Only subscription offers are read. A product that has none, such as a one-time product
        // whose getSubscriptionOfferDetails is null, gets no purchase flow.
        if (details == null || details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().isEmpty()) {
            return;
        }
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken())
                .build();
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();
        // Play Billing expects launchBillingFlow on the UI thread, so the call is posted there.
        // flowParams is effectively final, which lets the lambda capture it.
        activity.runOnUiThread(() -> manager.billingClient.launchBillingFlow(activity, flowParams));
    }
}
