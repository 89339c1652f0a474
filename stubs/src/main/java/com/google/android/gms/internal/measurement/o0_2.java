// Stand-in for Google measurement internals (not served here), as far as app/ui/ConsentAnalyticsUpdater.java uses them.
package com.google.android.gms.internal.measurement;

/** The measurement service behind FirebaseAnalytics (its field a): f runs a task on it. */
public final class o0_2 {
    public void f(Runnable task) {
        task.run();
    }
}
