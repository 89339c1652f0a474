/*
 * Adapts the consume callback to a one-argument Kotlin function: only the BillingResult is passed
 * on, and the purchase token is not forwarded.
 */
package listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import app.ads2.BillingManager;

import kotlin.jvm.functions.Function1;

/**
 * Kind 2, the only one built: hands the result of a consume on to next.
 */
public final class ResultListener implements ConsumeResponseListener {
    public final Function1 next;
    public final int kind;
    public final BillingManager manager;

    public ResultListener(Function1 next, int kind, BillingManager manager) {
        this.next = next;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // next runs on whatever thread the billing library calls back on, and its return value is
        // discarded.
        next.invoke(billingResult);
    }
}
