/*
 * Builds a measurement manager only where the platform supports it. create reads the AdServices
 * version from the shared provider on SDK 30 and later, using 0 below that, and logs it. It
 * returns a MeasurementManagerImpl around a new MeasurementWrapper when the version is at least 5,
 * and null otherwise; subclasses supply registerSource.
 */
package adservices.measurement;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import app.measurement.MeasurementWrapper;

import adservices.AdServicesVersionProvider;

import concurrent.ListenableFuture;

import intrinsics.KotlinIntrinsics;

public abstract class MeasurementManager2 {
    public static final MeasurementManagerImpl create(Context context) {
        KotlinIntrinsics.checkParameterNotNull(context, "context");
        StringBuilder sb = new StringBuilder("AdServicesInfo.version=");
        int sdkInt = Build.VERSION.SDK_INT;
        int version = 0;
        if (sdkInt >= 30) {
            version = AdServicesVersionProvider.instance.getVersion();
        }
        sb.append(version);
        Log.d("MeasurementManager", sb.toString());
        MeasurementWrapper measurementWrapper2 = null;
        if (sdkInt >= 30) {
            version = AdServicesVersionProvider.instance.getVersion();
        } else {
            version = 0;
        }
        // Measurement is only available from AdServices version 5 on.
        if (version >= 5) {
            measurementWrapper2 = new MeasurementWrapper(context);
        }
        if (measurementWrapper2 != null) {
            return new MeasurementManagerImpl(measurementWrapper2);
        }
        // Callers must handle null, e.g. on SDK 29, or on SDK 30 with AdServices version 4.
        return null;
    }

    public abstract ListenableFuture registerSource(Uri uri, InputEvent inputEvent);
}
