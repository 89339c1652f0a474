// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billing;

import com.android.billingclient.api.ProductDetails;

/** A subscription offer under the name the app's code uses (ProductDetails.SubscriptionOfferDetails extends it). */
public abstract class OfferInfo {
    public final ProductDetails.PricingPhases pricingPhases;

    protected OfferInfo(ProductDetails.PricingPhases pricingPhases) {
        this.pricingPhases = pricingPhases;
    }
}
