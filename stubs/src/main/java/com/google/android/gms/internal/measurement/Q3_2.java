// Stand-in for Google measurement internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.measurement;

public final class Q3_2 implements R3_2 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
