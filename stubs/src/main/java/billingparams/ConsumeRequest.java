// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billingparams;

import com.android.billingclient.api.ConsumeParams;

/** ConsumeParams under the name the app's code uses, which sets the purchase token itself. */
public class ConsumeRequest extends ConsumeParams {
    public String purchaseToken;

    public ConsumeRequest() {
        super(null);
    }

    @Override
    public String getPurchaseToken() {
        return purchaseToken;
    }
}
