// Stand-in for Firebase Remote Config, which is not served here.
package U4;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** FirebaseRemoteConfig under its minified name: b() = getInstance, a = getBoolean, c = getLong (same values). */
public class b_2 extends FirebaseRemoteConfig {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 b() {
        return INSTANCE;
    }

    public boolean a(String key) {
        return getBoolean(key);
    }

    public long c(String key) {
        return getLong(key);
    }
}
