/*
 * In its billing role, the constructor builds a client with this object as the purchase listener
 * and opens the connection. Once setup succeeds, and again after each purchase update, it queries
 * owned subscriptions and passes the first one, or null, to a SwitchLambda of kind 2.
 * endConnection works only on the helper instance. queryProductDetails needs billingClient, which
 * only the billing-role instance sets.
 */
package app.ads2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import app.ads.AdController;
import app.floatingview.SwitchLambda;
import app.ui.AdCallbackAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Built in two roles. The purchase screen's helper (first constructor) holds the billing manager
 * in delegate and the ad controller in pendingPurchases. The billing manager (second constructor)
 * holds the billing client (in billingClient, and in delegate too) and tells owner whether the
 * subscription is active.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public Object delegate;
    public AdController pendingPurchases;
    public Context context;
    public BillingCallbacks owner;
    public BillingClient billingClient;

    public BillingManager(LifecycleCoroutineScope scope, AppCompatActivity activity, BillingCallbacks callbacks) {
        // The billing manager's connection starts here, before the ad controller exists.
        this.delegate = new BillingManager(activity, callbacks);
        // Kind 0 sets which events the adapter forwards to the activity.
        this.pendingPurchases = new AdController(scope, activity, new AdCallbackAdapter(activity, 0));
    }

    public BillingManager(Context context, BillingCallbacks owner) {
        this.context = context;
        this.owner = owner;
        // The Play Billing builder requires enablePendingPurchases before build.
        this.billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        // delegate and billingClient refer to the same client in this role.
        this.delegate = billingClient;
        // Connecting is asynchronous; the outcome arrives in onBillingSetupFinished.
        billingClient.startConnection(this);
    }

    /** Ends the billing connection of the helper's billing manager. */
    public void endConnection() {
        ((BillingManager) delegate).billingClient.endConnection();
    }

    /** Passes the subscription purchase, or null when there is none, to callback. */
    public void queryProductDetails(Function1 callback) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        // The result code is not checked, and an empty list yields null. With two active
        // subscriptions, only the first reaches the callback.
        billingClient.queryPurchasesAsync(params, (result, purchases) -> callback.invoke(CollectionsKt.firstOrNull(purchases)));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // A failed setup leaves the owner uninformed until a later purchase update.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryProductDetails(new SwitchLambda(this, 2));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A finished purchase is read back through the same query as at connection.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryProductDetails(new SwitchLambda(this, 2));
        }
    }
}
