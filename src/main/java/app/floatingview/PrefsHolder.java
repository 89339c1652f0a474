/*
 * Wraps the context's default SharedPreferences and exposes that single instance through four
 * fields. A write made through any one field is therefore seen through all the others, since they
 * share one store.
 */
package app.floatingview;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import intrinsics.KotlinIntrinsics;

public final class PrefsHolder {
    public final SharedPreferences prefs;
    // The same store under the names other callers read it by.
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;
    public final SharedPreferences prefsLazy;

    public PrefsHolder(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The result is checked for null before it is stored in any field.
        KotlinIntrinsics.checkExpressionNotNull(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        this.prefs = defaultSharedPreferences;
        this.sharedPreferences = defaultSharedPreferences;
        this.preferences = defaultSharedPreferences;
        this.prefsLazy = defaultSharedPreferences;
    }
}
