// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /** MEDIUM_RECTANGLE under its minified name, as the app's code reads it. */
    public static final AdSize m = MEDIUM_RECTANGLE;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Always 50 high; the SDK works out the height from the width and the device.
        return new AdSize(width, 50);
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize under its minified name, as the app's code calls it. */
    public static AdSize a(Context context, int width) {
        return getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
    }
}
