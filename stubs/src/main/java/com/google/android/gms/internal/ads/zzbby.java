// Stand-in for Google Mobile Ads internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.ads;

/** An ads flag with its default value. */
public final class zzbby {
    public static final zzbby zzmZ = new zzbby(Boolean.FALSE);
    public final Object defaultValue;

    public zzbby(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
