/*
 * Serves as a continuation for two flows, chosen by branch. In the ad flows, a true input means an
 * ad is already available, and next receives TRUE at once. Otherwise next receives the Boolean
 * that the new load reports. In the billing flow, the input is a Purchase whose token becomes a
 * consume request. That request goes to the billing connection together with a listener built
 * around next.
 */
package app.ads2;

import app.ads.AdController;
import app.ui.PurchaseResultHandler;

import billingparams.ConsumeRequest;

import billingservice.BillingConnection;

import com.android.billingclient.api.Purchase;

import common.UnitResult;

import functions.LambdaFunction;

import listeners.ResultListener;

public final class PurchaseAdContinuation implements LambdaFunction {
    public final int branch;
    public final LambdaFunction next;
    public final Object source;

    /**
     * Used for branches 0 and 1, where source must be an AdController. The BillingManager
     * constructor below always fixes branch 2.
     */
    public PurchaseAdContinuation(PurchaseResultHandler next, AdController source, int branch) {
        this.branch = branch;
        this.next = next;
        this.source = source;
    }

    @Override // LambdaFunction
    public final Object invoke(Object obj) {
        Object unitResult = UnitResult.INSTANCE;
        int branch = this.branch;
        LambdaFunction next = this.next;
        Object source = this.source;
        // Branches 0 and 1 load an ad when the first result is false; branch 2 consumes a purchase.
        switch (branch) {
            case 0:
                AdController adController = (AdController) source;
                if (((Boolean) obj).booleanValue()) {
                    next.invoke(Boolean.TRUE);
                } else {
                    // The forwarder relays the load callback's TRUE or FALSE to next, so next runs
                    // exactly once per load outcome.
                    adController.loadInterstitial(new BooleanResultForwarder(0, next));
                }
                return unitResult;
            case 1:
                AdController adController2 = (AdController) source;
                if (((Boolean) obj).booleanValue()) {
                    next.invoke(Boolean.TRUE);
                } else {
                    adController2.loadRewarded(new BooleanResultForwarder(1, next));
                }
                return unitResult;
            default:
                BillingManager billingManager = (BillingManager) source;
                Purchase purchase = (Purchase) obj;
                // A null purchase does nothing here, and next is never called.
                if (purchase != null) {
                    String token = purchase.getPurchaseToken();
                    // A purchase without a token is rejected with an exception before any request
                    // is built.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeRequest consumeParams = new ConsumeRequest();
                    consumeParams.purchaseToken = token;
                    ResultListener listener = new ResultListener(next, 2, billingManager);
                    BillingConnection connection = (BillingConnection) billingManager.billingClient;
                    // When the connection is not ready, the consume is skipped and next is not
                    // invoked. Callers waiting on next get no result in that case.
                    if (connection.isReady()) {
                        ((BillingConnection) billingManager.billingClient).consume(listener, consumeParams);
                    }
                }
                return unitResult;
        }
    }

    public PurchaseAdContinuation(BillingManager source, ConsumeResultCallback next) {
        branch = 2;
        this.source = source;
        this.next = next;
    }
}
