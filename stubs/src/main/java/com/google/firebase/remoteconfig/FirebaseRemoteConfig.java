// Stand-in for Firebase Remote Config, which is not served here.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers the values last set with setDefaultsAsync (which replaces them all), else false / 0 / "".
 * The values are shared by every instance, also those of the names the app's code uses
 * (remoteconfig.RemoteConfig, remoteconfig.RemoteSettings, remoteflags.RemoteFlags, U4.b_2).
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static volatile Map<String, Object> values = new HashMap<>();

    protected FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        // Only defaults are held here; Remote Config answers activated fetched values ahead of
        // them.
        values = new HashMap<>(defaults);
        return Tasks.forResult(null);
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, is true here; Remote Config also accepts "1", "yes", "on" and
        // similar.
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
