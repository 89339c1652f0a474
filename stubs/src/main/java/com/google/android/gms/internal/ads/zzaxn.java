// Stand-in for Google Mobile Ads internals (not served here), only as far as app/ads/AdFactory.java uses them.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Base of the binder proxies: the remote binder and its interface descriptor. */
public class zzaxn implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public zzaxn(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
