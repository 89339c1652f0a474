// Stand-in for Firebase Crashlytics, which is not served here.
package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** FirebaseCrashlytics under the name the app's code uses (records into the same list). */
public class CrashReporter extends FirebaseCrashlytics {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }
}
