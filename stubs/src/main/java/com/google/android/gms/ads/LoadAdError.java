// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads;

public final class LoadAdError extends adsdk.LoadFailure {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
