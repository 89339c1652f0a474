// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.transport;

public final class DatabaseHolder {
    /**
     * One static slot of its own type, null until some caller assigns it.
     */
    public static DatabaseHolder instance;
}
