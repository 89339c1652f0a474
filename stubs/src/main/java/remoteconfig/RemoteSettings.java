// Stand-in for Firebase Remote Config, which is not served here.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** FirebaseRemoteConfig under the name the app's code uses (same values). */
public class RemoteSettings extends FirebaseRemoteConfig {
    private static final RemoteSettings INSTANCE = new RemoteSettings();

    public static RemoteSettings getInstance() {
        return INSTANCE;
    }
}
