// Minimal type for the privacy-sandbox measurement internals copied into app/measurement/MeasurementWrapper.java.
package app.measurement;

/** The measurement calls this copy does not support. */
public final class MeasurementStub {
    /**
     * Each method always throws UnsupportedOperationException whose message names the unsupported
     * call, so a caller that reaches one sees at once which request was refused.
     */
    public static void unsupportedWebSource() {
        throw new UnsupportedOperationException("registerWebSource");
    }

    public static void unsupportedWebTrigger() {
        throw new UnsupportedOperationException("registerWebTrigger");
    }

    public static void unsupportedDeletion() {
        throw new UnsupportedOperationException("deleteRegistrations");
    }
}
