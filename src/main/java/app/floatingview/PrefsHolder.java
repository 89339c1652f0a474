package app.floatingview;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import intrinsics.KotlinIntrinsics;

/**
 * Wraps the app's default SharedPreferences, the same store that SimPrefListener reads through
 * PrefsAccess.
 */
public final class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Fails immediately instead of storing a null preferences object.
        KotlinIntrinsics.checkExpressionNotNull(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        this.prefs = defaultSharedPreferences;
    }
}
