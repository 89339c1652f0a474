// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package support;

/** An SDK-internal overlay that can be dismissed (the debug menu's). */
public interface OverlayHandle {
    void dismissOverlay();
}
