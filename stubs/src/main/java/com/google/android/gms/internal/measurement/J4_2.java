// Stand-in for Google measurement internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.measurement;

/** Supplies the I4_2 flags. */
public final class J4_2 {
    public static final J4_2 x = new J4_2();

    public I4_2 get() {
        return new L4_2();
    }
}
