// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.common;

/**
 * Both fields start at their defaults, false and null, until a caller assigns them.
 */
public class OverlayConfig {
    public boolean preferActivity;
    public AdSettingsHolder settings;
}
