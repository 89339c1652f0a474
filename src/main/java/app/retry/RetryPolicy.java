// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.retry;

public final class RetryPolicy {
    public final int attempts;

    /**
     * Stores attempts as given; zero or negative counts are not rejected.
     */
    public RetryPolicy(int attempts) {
        this.attempts = attempts;
    }
}
