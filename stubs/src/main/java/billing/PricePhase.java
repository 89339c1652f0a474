// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billing;

/** A pricing phase under the name the app's code uses (ProductDetails.PricingPhase extends it). */
public abstract class PricePhase {
    public final String formattedPrice;
    public final String billingPeriod;

    protected PricePhase(String formattedPrice, String billingPeriod) {
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
    }
}
