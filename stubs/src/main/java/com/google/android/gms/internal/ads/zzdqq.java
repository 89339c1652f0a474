// Stand-in for Google Mobile Ads internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.ads;

/** Reports overlay launches. */
public class zzdqq {
}
