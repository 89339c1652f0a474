// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package futures;

import concurrent.ListenableFuture;

/** The future handed out for a coroutine. */
public interface FutureHandle extends ListenableFuture {
}
