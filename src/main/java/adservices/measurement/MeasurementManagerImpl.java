/*
 * Exposes measurement calls as ListenableFutures over a MeasurementWrapper. registerSource,
 * registerTrigger and getMeasurementApiStatus each start an async coroutine in a fresh scope on
 * the default dispatcher, give it this manager and the call's arguments, and convert the resulting
 * deferred value into a future. The caller gets the future at once while the work runs off the
 * calling thread.
 */
package adservices.measurement;

import android.net.Uri;
import android.view.InputEvent;

import app.measurement.DeletionRequest;
import app.measurement.MeasurementWrapper;
import app.measurement.WebSourceRequest;
import app.measurement.WebTriggerRequest;

import kotlinx.coroutines.Dispatchers;

import launchers.CoroutineLaunchers;

import concurrent.ListenableFuture;

import scopes.CoroutineScopeFactory;

import futures.FutureConverter;

import intrinsics.KotlinIntrinsics;

public final class MeasurementManagerImpl extends MeasurementManager2 {
    /**
     * Wrapper shared by every coroutine this manager starts; it is set once in the constructor.
     */
    public final MeasurementWrapper impl;

    public MeasurementManagerImpl(MeasurementWrapper measurementWrapper) {
        impl = measurementWrapper;
    }

    @Override
    public ListenableFuture registerSource(Uri attributionSource, InputEvent inputEvent) {
        // Only the Uri is required; inputEvent may be null and is passed on unchanged.
        KotlinIntrinsics.checkParameterNotNull(attributionSource, "attributionSource");
        return FutureConverter.toFuture(CoroutineLaunchers.async(CoroutineScopeFactory.create(Dispatchers.getDefault()), null, new HandleUriEventCoroutine(this, attributionSource, inputEvent, null), 3));
    }

    public ListenableFuture deleteRegistrations(DeletionRequest deletionRequest) {
        KotlinIntrinsics.checkParameterNotNull(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture getMeasurementApiStatus() {
        // No argument check is needed here, because the coroutine receives only this manager.
        return FutureConverter.toFuture(CoroutineLaunchers.async(CoroutineScopeFactory.create(Dispatchers.getDefault()), null, new ResumeCallCoroutine(this, null), 3));
    }

    public ListenableFuture registerTrigger(Uri uri) {
        KotlinIntrinsics.checkParameterNotNull(uri, "trigger");
        return FutureConverter.toFuture(CoroutineLaunchers.async(CoroutineScopeFactory.create(Dispatchers.getDefault()), null, new HandleUriCoroutine(this, uri, null), 3));
    }

    public ListenableFuture registerWebSource(WebSourceRequest webSourceRequest) {
        KotlinIntrinsics.checkParameterNotNull(webSourceRequest, "request");
        throw null;
    }

    public ListenableFuture registerWebTrigger(WebTriggerRequest webTriggerRequest) {
        KotlinIntrinsics.checkParameterNotNull(webTriggerRequest, "request");
        throw null;
    }
}
