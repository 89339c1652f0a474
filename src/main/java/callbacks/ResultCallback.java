// Minimal type for the privacy-sandbox measurement internals copied into app/measurement/MeasurementWrapper.java.
package callbacks;

import android.os.OutcomeReceiver;

import androidx.core.os.OutcomeReceiverKt;

import kotlin.coroutines.Continuation;

/** Resumes the continuation with the platform call's result or error. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResultCallback implements OutcomeReceiver {
    // Every call is forwarded unchanged to this adapter around the continuation.
    private final OutcomeReceiver<Object, Throwable> receiver;

    public ResultCallback(Continuation continuation) {
        // The adapter resumes the continuation with the value on onResult, and on onError it
        // resumes it with the error, which is thrown at the suspension point.
        this.receiver = OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }

    @Override
    public void onResult(Object result) {
        receiver.onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        receiver.onError(error);
    }
}
