// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** The offers, offer phases and phase fields sit in billing.ProductInfo / OfferInfo / PricePhase, the names the app's code reads them by. */
public final class ProductDetails extends billing.ProductInfo {
    private final String productId;
    private final String productType;

    /**
     * A subscription always gets exactly one offer, with token "offer-" plus the product id and
     * one pricing phase, while the library returns the offers set up in Play; any other type gets
     * null offers, as the library gives for one-time products.
     */
    ProductDetails(String productId, String productType, String formattedPrice, String billingPeriod) {
        super(BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId, new PricingPhase(formattedPrice, billingPeriod)))
                : null);
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offerDetails;
    }

    public static final class SubscriptionOfferDetails extends billing.OfferInfo {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            super(new PricingPhases(Collections.singletonList(phase)));
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        // Public: the app's code reads it.
        public final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase extends billing.PricePhase {
        PricingPhase(String formattedPrice, String billingPeriod) {
            super(formattedPrice, billingPeriod);
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
