// Stand-in for Google measurement internals (not served here), as far as app/ui/ConsentAnalyticsUpdater.java uses them.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** The measurement service behind FirebaseAnalytics (its field a): f runs a task on it. */
public final class o0_2 {
    /** Test hook (stand-in only): the consent bundle last set through this service (see p0_2). */
    public Bundle consent;

    public void f(Runnable task) {
        task.run();
    }
}
