// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner slot: loadAd answers its AdListener on the main looper (onAdLoaded, or a failure while loads fail). */
public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;
    private boolean paused;

    protected BaseAdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, this does not demand that the ad size and unit id be set before loading. The
     * fail flag is read at call time, so a later setLoadsFail does not change this answer.
     */
    public void loadAd(AdRequest adRequest) {
        boolean fail = MobileAds.loadsFail;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (destroyed || listener == null) {
                return;
            }
            if (fail) {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Test hook (stand-in only): whether the banner is paused (pause() called, resume() not since). */
    public boolean isPaused() {
        return paused;
    }

    public void destroy() {
        destroyed = true;
    }
}
