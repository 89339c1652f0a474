// Stand-in for Google Mobile Ads internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbsj {
    /** Wraps the binder in a proxy; a null binder gives null. */
    public static zzaxn zzb(IBinder binder) {
        return binder == null ? null : new zzaxn(binder, "com.google.android.gms.internal.ads.zzbsj");
    }
}
