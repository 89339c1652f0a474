/*
 * Logs a consume's response code under the BillingManager tag and returns Unit; the argument must
 * be a BillingResult, or the cast throws.
 */
package app.ads2;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

import kotlin.Unit;

/**
 * Kind 0, the only one built, logs the result of a consume.
 */
public final class ModuleLambda implements ConsumeResultCallback {
    public final int kind;

    public ModuleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object billingResult) {
        Log.d("BillingManager", "consume result: " + ((BillingResult) billingResult).getResponseCode());
        return Unit.INSTANCE;
    }
}
