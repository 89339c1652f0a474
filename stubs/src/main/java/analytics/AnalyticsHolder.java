// Stand-in for Firebase Analytics, which is not served here.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The shared FirebaseAnalytics instance and its lock, which the app's code fills itself. */
public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();

    private AnalyticsHolder() {
    }
}
