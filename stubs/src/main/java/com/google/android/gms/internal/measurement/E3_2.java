// Stand-in for Google measurement internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.measurement;

public final class E3_2 implements F3_2 {
    public static final FlagValue a = new FlagValue(0L);
    public static final FlagValue Q = new FlagValue(0L);
}
