/*
 * Returns the holder from PrefsAccess on each call and keeps no state of its own.
 */
package prefs;

import app.floatingview.PrefsAccess;
import app.floatingview.PrefsHolder;

/** The prefs holder under the name StartCallSession reads it by. */
public final class Prefs {
    public static PrefsHolder getInstance() {
        return PrefsAccess.getPrefs();
    }
}
