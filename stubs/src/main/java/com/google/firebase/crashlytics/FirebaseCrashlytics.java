// Stand-in for Firebase Crashlytics, which is not served here: it logs and keeps what it is given.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final List<Throwable> RECORDED = new CopyOnWriteArrayList<>();
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * Test hook (stand-in only): every exception passed to recordException, in order. One list,
     * shared with the instances of the names the app's code uses (crash.CrashReporter, o4.c_2).
     */
    public final List<Throwable> recorded = RECORDED;

    protected FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Kept in memory and logged only; Crashlytics sends it as a non-fatal report.
        recorded.add(throwable);
        Log.e("FirebaseCrashlytics", "recordException", throwable);
    }
}
