// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** Product details under the name the app's code uses (ProductDetails extends it): the subscription offers, null for a one-time product. */
public abstract class ProductInfo {
    public final List<ProductDetails.SubscriptionOfferDetails> offerDetails;

    protected ProductInfo(List<ProductDetails.SubscriptionOfferDetails> offerDetails) {
        this.offerDetails = offerDetails;
    }
}
