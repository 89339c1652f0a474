// Minimal type for the privacy-sandbox measurement internals copied into app/measurement/MeasurementWrapper.java.
package app.measurement;

/** A measurement request this copy does not support. */
public final class WebSourceRequest {
}
