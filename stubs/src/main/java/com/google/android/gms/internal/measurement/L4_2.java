// Stand-in for Google measurement internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.measurement;

public final class L4_2 implements I4_2 {
    public static final FlagValue d = new FlagValue(Boolean.FALSE);
    public static final FlagValue g = new FlagValue(Boolean.FALSE);
    public static final FlagValue i = new FlagValue(Boolean.FALSE);
}
