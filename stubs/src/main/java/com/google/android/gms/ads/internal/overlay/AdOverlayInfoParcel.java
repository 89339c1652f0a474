// Stand-in for Google Mobile Ads internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.AdClickListener;
import app.common.OverlayConfig;

import com.google.android.gms.internal.ads.zzdcp;

/** What the ad overlay shows and who hears of it. */
public class AdOverlayInfoParcel implements Parcelable {
    public int G;
    public Object y;
    public AdClickListener x;
    public zzdcp Q;
    public Host z;
    public OverlayConfig w;
    public Object E;
    public String M;
    public Version I = new Version();

    public interface Host {
        Activity zzi();
    }

    public static final class Version {
        public boolean z;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(G);
    }
}
