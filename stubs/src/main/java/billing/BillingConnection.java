// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billing;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

/** The billing client under the name the app's code uses (BillingClient extends it). */
public abstract class BillingConnection extends billingservice.BillingConnection {
    protected BillingConnection() {
    }

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener);

    /** queryProductDetailsAsync under the name the app's code uses. */
    public final void fetchProductDetails(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        queryProductDetailsAsync(params, responseListener);
    }
}
