// Stand-in for Google Mobile Ads internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.ads;

public interface zzdcp {
    void zzdd();
}
