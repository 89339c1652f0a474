// Stand-in for Firebase Crashlytics, which is not served here.
package o4;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** FirebaseCrashlytics under its minified name: a() = getInstance, b = recordException (same list). */
public class c_2 extends FirebaseCrashlytics {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
        recordException(throwable);
    }
}
