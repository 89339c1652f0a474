// Stand-in for Firebase Remote Config, which is not served here.
package remoteflags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** FirebaseRemoteConfig under the name the app's code uses (same values). */
public class RemoteFlags extends FirebaseRemoteConfig {
    private static final RemoteFlags INSTANCE = new RemoteFlags();

    public static RemoteFlags getInstance() {
        return INSTANCE;
    }
}
