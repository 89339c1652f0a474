// Stand-in for Firebase Remote Config, which is not served here.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** FirebaseRemoteConfig under the name the app's code uses (same values). */
public class RemoteConfig extends FirebaseRemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }
}
