// Stand-in for Google measurement internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.measurement;

/** A flag with a fixed value. */
public final class FlagValue {
    private final Object value;

    public FlagValue(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
