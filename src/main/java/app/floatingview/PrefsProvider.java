/*
 * Supplies the lazy value behind PrefsAccess: MyApp.prefs if it is already set, otherwise it
 * reports prefs as uninitialized rather than returning null.
 */
package app.floatingview;

import functions.ObjectProvider;

import com.auto.redial.MyApp;

import intrinsics.KotlinIntrinsics;

public final class PrefsProvider implements ObjectProvider {
    @Override
    public final Object get() {
        PrefsHolder prefsHolder = MyApp.prefs;
        if (prefsHolder != null) {
            return prefsHolder;
        }
        KotlinIntrinsics.throwUninitialized("prefs");
        throw null;
    }
}
