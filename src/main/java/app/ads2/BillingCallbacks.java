/*
 * What a billing owner implements to hear whether a subscription is active.
 */
package app.ads2;

/**
 * What the billing manager tells its owner.
 */
public interface BillingCallbacks {
    void onSubscriptionChanged(boolean subscribed);
}
