// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package futureadapters;

import futures.FutureHandle;

import kotlinx.coroutines.Deferred;

public final class FutureConverter {
    public static FutureHandle toFuture(Deferred deferred) {
        // Delegates to the converter of the same name in the futures package, so both names give
        // the same kind of handle.
        return futures.FutureConverter.toFuture(deferred);
    }
}
