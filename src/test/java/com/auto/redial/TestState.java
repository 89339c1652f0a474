/*
 * Gives each test the same starting point: one static reset, called at the start of setUp, that
 * empties the app's stored prefs and returns the ads, remote config, billing and crash-report
 * helpers to their empty state.
 */
package com.auto.redial;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import app.floatingview.PrefsAccess;

/**
 * Clears what outlives one Robolectric test: the app's prefs (PrefsAccess keeps the first holder for
 * the process) and the stand-ins' static state.
 */
public final class TestState {
    private TestState() {
    }

    public static void reset() {
        // commit writes at once, so the screen started next reads empty prefs.
        PrefsAccess.getPrefs().prefs.edit().clear().commit();
        MobileAds.setLoadsFail(false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        BillingClient.reset();
        FirebaseCrashlytics.getInstance().recorded.clear();
    }
}
