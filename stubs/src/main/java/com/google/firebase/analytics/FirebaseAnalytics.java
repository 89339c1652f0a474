// Stand-in for Firebase Analytics, which is not served here: it only logs.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.o0_2;

import java.util.Map;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** The measurement service (the app's code sends consent through it). */
    public final o0_2 a = new o0_2();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        // Only logs here; Firebase applies these settings to its data collection.
        Log.d("FirebaseAnalytics", "setConsent " + consentSettings);
    }

    public void logEvent(String name, Bundle params) {
        // Only logs here; Firebase records the event and uploads it.
        Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
    }

    public enum ConsentType {
        AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
    }

    public enum ConsentStatus {
        GRANTED, DENIED
    }
}
