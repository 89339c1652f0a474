// Minimal type for the privacy-sandbox measurement internals copied into app/measurement/MeasurementWrapper.java.
package coroutines;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

/** kotlinx CancellableContinuationImpl (the body of suspendCancellableCoroutine), arguments as the callers pass them. */
public class PurchaseHandler extends CancellableContinuationImpl {
    /**
     * Callers pass the mode first and the delegate second; the order is swapped here because
     * CancellableContinuationImpl takes the delegate first and then the kotlinx resume mode.
     */
    public PurchaseHandler(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
