package app.floatingview;

import lang.LazyValue;

/**
 * getPrefs resolves MyApp.prefs lazily on first use, so it must not be called before MyApp.prefs
 * is set.
 */
public abstract class PrefsAccess {
    public static final LazyValue prefsLazy;

    static {
        PrefsProvider prefsProvider = new PrefsProvider();
        prefsLazy = new LazyValue(prefsProvider);
    }

    public static final PrefsHolder getPrefs() {
        return (PrefsHolder) prefsLazy.getValue();
    }
}
