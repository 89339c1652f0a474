// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.ads;

/** Turns a binder into its client interface. */
public interface AdServiceCreator {
    /**
     * Object in and out lets one creator type serve any binder and interface pair.
     */
    Object asInterface(Object binder);
}
