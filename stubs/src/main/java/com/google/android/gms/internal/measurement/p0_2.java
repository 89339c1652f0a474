// Stand-in for Google measurement internals (not served here), as far as app/ui/ConsentAnalyticsUpdater.java uses them.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

/** A measurement task; kind 2, the only one built, sets the consent given as a bundle (kept in measurement.consent and logged here). */
public final class p0_2 implements Runnable {
    public final o0_2 measurement;
    public final Bundle bundle;
    public final int kind;

    public p0_2(o0_2 measurement, Bundle bundle, int kind) {
        this.measurement = measurement;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        measurement.consent = bundle;
        Log.d("FirebaseAnalytics", "setConsent " + bundle);
    }
}
