// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package dispatch;

import workers.WorkerDispatcher;

public final class AppDispatchers {
    public static final kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
    public static final WorkerDispatcher defaultDispatcher = new WorkerDispatcher();
}
