// Stand-in for Google measurement internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.measurement;

/** Supplies the F3_2 flags. */
public final class C3_2 {
    public static final C3_2 x = new C3_2();

    public F3_2 get() {
        return new E3_2();
    }
}
