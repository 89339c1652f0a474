/*
 * Constructing the object calls onChecked synchronously on the caller's thread, before the
 * constructor returns.
 */
package managers

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * No update service is used, so there is nothing to check: the callback runs at once.
 */
class AppVersionChecker(scope: CoroutineScope, activity: Activity, onChecked: () -> Unit) {
    init {
        onChecked()
    }
}
