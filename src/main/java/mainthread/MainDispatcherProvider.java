// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package mainthread;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherProvider {
    /**
     * Evaluated once, when the class is initialized, and shared by every caller.
     */
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
