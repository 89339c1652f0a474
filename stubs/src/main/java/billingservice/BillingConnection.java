// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billingservice;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

/** The billing client under the name the app's code uses (BillingClient extends it). */
public abstract class BillingConnection {
    protected BillingConnection() {
    }

    public abstract boolean isReady();

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener);

    /** consumeAsync with the arguments the other way round. */
    public final void consume(ConsumeResponseListener responseListener, ConsumeParams params) {
        consumeAsync(params, responseListener);
    }
}
