// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.versioning;

public final class CompareResult {
    /**
     * Plain mutable fields, all zero until the producer fills them, with no validation.
     */
    public int versionCode;
    public int queriedVersion;
    public int order;
}
