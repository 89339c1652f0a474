/*
 * Returns the holder from PrefsAccess on each call and caches nothing here.
 */
package prefs;

import app.floatingview.PrefsAccess;
import app.floatingview.PrefsHolder;

/** The prefs holder under the name MainActivity reads it by. */
public final class PrefsProvider {
    public static PrefsHolder get() {
        return PrefsAccess.getPrefs();
    }
}
