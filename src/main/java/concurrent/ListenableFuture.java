// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package concurrent;

/** A Guava ListenableFuture under the name the measurement code uses. */
public interface ListenableFuture extends com.google.common.util.concurrent.ListenableFuture {
}
