// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers at once on the caller's thread. Product details come from a catalogue that is empty
 * unless a test adds products; a billing flow always ends as USER_CANCELED, so nothing is bought
 * unless a test records a purchase itself.
 */
public final class BillingClient extends billing.BillingConnection {
    private static final List<ProductDetails> CATALOGUE = new ArrayList<>();
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, unlike Play Billing, which uses it to reach the Play Store
        // service.
        return new Builder();
    }

    /** Test hook (stand-in only): adds a product; a "subs" product gets one offer with one pricing phase. */
    public static void addProduct(String productId, String productType, String formattedPrice, String billingPeriod) {
        CATALOGUE.add(new ProductDetails(productId, productType, formattedPrice, billingPeriod));
    }

    /** Test hook (stand-in only): records a purchase that purchase queries then return. */
    public static Purchase recordPurchase(String productId, String productType, String purchaseToken) {
        Purchase purchase = new Purchase(productId, productType, purchaseToken);
        PURCHASES.add(purchase);
        return purchase;
    }

    /** Test hook (stand-in only): empties the catalogue and the recorded purchases. */
    public static void reset() {
        CATALOGUE.clear();
        PURCHASES.clear();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always reports OK here, unlike Play Billing, whose connection can fail or be
        // dropped.
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : CATALOGUE) {
                if (details.getProductId().equals(product.productId) && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled."), null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : PURCHASES) {
            if (purchase.productType.equals(params.productType)) {
                found.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), Collections.unmodifiableList(found));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        // As in Play Billing, only one-time products can be consumed, not subscriptions.
        boolean owned = PURCHASES.removeIf(purchase -> purchase.productType.equals(ProductType.INAPP)
                && purchase.getPurchaseToken().equals(params.getPurchaseToken()));
        int code = owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        responseListener.onConsumeResponse(new BillingResult(code, ""), params.getPurchaseToken());
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            // A no-op here, while in Play Billing this call is what turns on support for pending
            // purchases.
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted here, unlike Play Billing, whose build() throws when no
            // listener was set.
            return new BillingClient(listener);
        }
    }
}
