// Stand-in for Google measurement internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.measurement;

/** Supplies the R3_2 flags. */
public final class O3_2 {
    public static final O3_2 x = new O3_2();

    public R3_2 get() {
        return new Q3_2();
    }
}
