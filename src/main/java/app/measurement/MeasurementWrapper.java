/*
 * Bridges the platform measurement system service to the privacy-sandbox MeasurementManager base
 * class, turning callback-style platform calls into suspending calls. Each bridged method wraps
 * the caller's continuation in a cancellable PurchaseHandler. It gives the platform an
 * OperationTag and a ResultCallback bound to that handler, then returns what the handler's
 * getResult yields. That is either the suspended marker, with the caller resumed later by the
 * callback, or a value already delivered. The service is looked up once in the constructor, and
 * every bridged call goes through mMeasurementManager. The overloads taking privacy-sandbox
 * request objects throw UnsupportedOperationException at once.
 */
package app.measurement;

import coroutines.PurchaseHandler;

import continuations.CoroutineSupport;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import executors.OperationTag;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import suspension.CoroutineSingletons;

public final class MeasurementWrapper extends androidx.privacysandbox.ads.adservices.measurement.MeasurementManager {

    /**
     * Platform service taken from the Context. It is set once and never reassigned, so every
     * bridged call shares it.
     */
    public final MeasurementManager mMeasurementManager;

    /**
     * Throws a Kotlin not-null exception instead of storing null when getSystemService returns no
     * measurement service, so a constructed instance holds a non-null manager.
     */
    public MeasurementWrapper(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Object $this$run = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue($this$run, "context.getSystemService\u2026:class.java\n            )");
        MeasurementManager it = (MeasurementManager) $this$run;
        Intrinsics.checkNotNullParameter(it, "mMeasurementManager");
        this.mMeasurementManager = it;
    }

    public Object registerWebSource(WebSourceRequest request, Continuation $completion) {
        PurchaseHandler cancellable = new PurchaseHandler(1, CoroutineSupport.intercepted($completion));
        PurchaseHandler cont = cancellable;
        cont.initCancellability();
        MeasurementStub.unsupportedWebSource();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest request, Continuation $completion) {
        PurchaseHandler cancellable = new PurchaseHandler(1, CoroutineSupport.intercepted($completion));
        PurchaseHandler cont = cancellable;
        cont.initCancellability();
        MeasurementStub.unsupportedWebTrigger();
        throw null;
    }

    @Override
    public Object getMeasurementApiStatus(Continuation $completion) {
        PurchaseHandler cancellable = new PurchaseHandler(1, CoroutineSupport.intercepted($completion));
        PurchaseHandler cont = cancellable;
        // Cancellability is set up before the platform call, so the handler is ready before the
        // callback can fire.
        cont.initCancellability();

        // Passed where the platform call takes the executor that runs the callback; the
        // ResultCallback carries the outcome back into cont.
        OperationTag operationTag = new OperationTag(5);
        ResultCallback resultCallback = new ResultCallback(cont);
        mMeasurementManager.getMeasurementApiStatus(operationTag, resultCallback);

        // Unlike the register methods, a status value that is already available is handed back to
        // the caller unchanged.
        Object result = cont.getResult();
        return result;
    }

    @Override
    public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation $completion) {
        PurchaseHandler cancellable = new PurchaseHandler(1, CoroutineSupport.intercepted($completion));
        PurchaseHandler cont = cancellable;
        cont.initCancellability();

        var value = new OperationTag(2);
        var t = new ResultCallback(cont);
        mMeasurementManager.registerSource(attributionSource, inputEvent, value, t);

        // A suspended marker goes straight back so the caller waits for the callback. A finished
        // value is dropped and Unit is returned instead, because only completion matters
        // here.
        Object result = cont.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri trigger, Continuation $completion) {
        PurchaseHandler cancellable = new PurchaseHandler(1, CoroutineSupport.intercepted($completion));
        PurchaseHandler cont = cancellable;
        cont.initCancellability();

        var value = new OperationTag(6);
        var t = new ResultCallback(cont);
        mMeasurementManager.registerTrigger(trigger, value, t);

        // Same handling as registerSource: only the suspended marker passes through, and any
        // finished value becomes Unit.
        Object result = cont.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // The privacy-sandbox request types are not supported by this copy either.
    @Override
    public Object registerWebSource(androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest request, Continuation $completion) {
        // Throws before touching mMeasurementManager, so callers get an exception rather than a
        // suspension; the three overloads below behave the same way.
        throw new UnsupportedOperationException("registerWebSource");
    }

    @Override
    public Object registerWebTrigger(androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest request, Continuation $completion) {
        throw new UnsupportedOperationException("registerWebTrigger");
    }

    @Override
    public Object registerSource(androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest request, Continuation $completion) {
        throw new UnsupportedOperationException("registerSource");
    }

    @Override
    public Object deleteRegistrations(androidx.privacysandbox.ads.adservices.measurement.DeletionRequest request, Continuation $completion) {
        throw new UnsupportedOperationException("deleteRegistrations");
    }

    public Object deleteRegistrations(DeletionRequest request, Continuation $completion) {
        PurchaseHandler cancellable = new PurchaseHandler(1, CoroutineSupport.intercepted($completion));
        PurchaseHandler cont = cancellable;
        cont.initCancellability();
        MeasurementStub.unsupportedDeletion();
        throw null;
    }
}
