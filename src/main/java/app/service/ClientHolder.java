// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.service;

public final class ClientHolder {
    /**
     * One static slot shared by the whole process, null until assigned.
     */
    public static ClientInstance client;
}
