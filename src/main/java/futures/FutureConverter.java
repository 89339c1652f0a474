// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package futures;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlinx.coroutines.Deferred;

public final class FutureConverter {
    /** The deferred as a future (privacy-sandbox asListenableFuture). */
    public static FutureHandle toFuture(Deferred deferred) {
        // The string is a debug tag attached to the adapter's future. The deferred's result or
        // failure is what completes the returned future.
        return new Handle(CoroutineAdapterKt.asListenableFuture(deferred, "Deferred.asListenableFuture"));
    }

    /**
     * Exposes the adapter's future as a FutureHandle. Every method forwards unchanged, so the
     * handle's state is always the wrapped future's state.
     */
    private static final class Handle implements FutureHandle {
        private final com.google.common.util.concurrent.ListenableFuture future;

        Handle(com.google.common.util.concurrent.ListenableFuture future) {
            this.future = future;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            // The listener runs on the given executor once the future completes, or at once if it
            // already has.
            future.addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // The flag is passed through unchanged; the return value is false if the future had
            // already completed.
            return future.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return future.isCancelled();
        }

        @Override
        public boolean isDone() {
            return future.isDone();
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            // Blocks the calling thread until the deferred completes. A failure arrives wrapped in
            // ExecutionException, and a cancellation throws CancellationException.
            return future.get();
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            // Same as get(), but gives up with TimeoutException once the given time passes.
            return future.get(timeout, unit);
        }
    }
}
