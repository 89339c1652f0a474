// Forwards the name the code uses to org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope.
package helpers;

import android.content.ComponentCallbacks;

import koinscope.KoinScope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class CommonHelpers {
    /**
     * Every call wraps the owner's Koin scope in a new KoinScope, and nothing is cached.
     */
    public static KoinScope koinScope(ComponentCallbacks owner) {
        return new KoinScope(AndroidKoinScopeExtKt.getKoinScope(owner));
    }

    /**
     * The billing library's element check (the name PurchaseClickListener uses): the first length
     * items of the array must not be null.
     */
    public static Object[] checkElementsNotNull(int length, Object[] array) {
        // Only indices below length are checked, so a length of 0 checks nothing and a length
        // above array.length throws ArrayIndexOutOfBoundsException before any null is found.
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
