// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.service;

public final class ServiceWrapper {
    /**
     * Set once by the constructor and final, so a wrapper never switches clients.
     */
    public final ClientInstance client;

    public ServiceWrapper(ClientInstance client) {
        this.client = client;
    }
}
