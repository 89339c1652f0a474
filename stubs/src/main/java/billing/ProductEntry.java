// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billing;

/** A product of a product details query under the name the app's code uses (QueryProductDetailsParams.Product extends it). */
public abstract class ProductEntry {
    protected ProductEntry() {
    }
}
