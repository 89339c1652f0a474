// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.ads.overlay;

/** Marker for the ad overlay callbacks (their methods were not kept). */
public interface OverlayListener {
}
