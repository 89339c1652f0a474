/*
 * Gives app-wide access to one PrefsHolder, fetched through PrefsProvider on first use, so
 * MyApp.prefs must be set before the first call.
 */
package app.floatingview;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PrefsAccess {
    public static final Lazy prefsLazy;

    static {
        PrefsProvider prefsProvider = new PrefsProvider();
        prefsLazy = LazyKt.lazy(prefsProvider);
    }

    public static final PrefsHolder getPrefs() {
        return (PrefsHolder) prefsLazy.getValue();
    }

    public static final PrefsHolder getInstance() {
        return getPrefs();
    }
}
