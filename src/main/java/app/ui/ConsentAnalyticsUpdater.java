/*
 * Turns the stored consent status of the main activity's consent manager into a single
 * grant-or-deny decision and pushes it to Firebase Analytics as four consent flags. The status is
 * read from preferences and counted as 0 while the manager is not ready. Only status 3 together
 * with a present form reference grants; every other combination denies. The shared analytics
 * instance is created on first use under a lock.
 */
package app.ui;

import android.os.Bundle;

import com.auto.redial.activities.MainActivity;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import collections.MapFilling;
import consent.ConsentStatus;
import consent.ConsentType;
import maps.MapSizing;
import platform.DefaultApp;
import privacy.ConsentInfoManager;
import runtime.KotlinIntrinsics;
import tuples.ConsentEntry;

import java.util.LinkedHashMap;

public final class ConsentAnalyticsUpdater {
    public final MainActivity activity;

    public ConsentAnalyticsUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void updateConsentSettings() {
        MainActivity mainActivity = this.activity;
        // Denied is the default, kept unless every grant condition below holds.
        ConsentStatus consentStatus = ConsentStatus.DENIED;
        ConsentInfoManager consentInfo = mainActivity.consentInformation;
        if (consentInfo == null) {
            KotlinIntrinsics.throwUninitializedProperty("consentInformation");
            throw null;
        }
        // Statuses 2 and 3 both pass this first gate; a manager that is not ready counts as 0 and
        // fails it.
        boolean statusMatches = (!consentInfo.isReady() ? 0 : consentInfo.store.prefs.getInt("consent_status", 0)) == 2;
        if (!statusMatches) {
            ConsentInfoManager consentInfo2 = mainActivity.consentInformation;
            if (consentInfo2 == null) {
                KotlinIntrinsics.throwUninitializedProperty("consentInformation");
                throw null;
            }
            statusMatches = consentInfo2.isReady() && consentInfo2.store.prefs.getInt("consent_status", 0) == 3;
        }
        if (statusMatches) {
            ConsentInfoManager consentInfo3 = mainActivity.consentInformation;
            if (consentInfo3 == null) {
                KotlinIntrinsics.throwUninitializedProperty("consentInformation");
                throw null;
            }
            // Even after the first gate, a missing form reference keeps the result denied. Status
            // 2 also stays denied, because the inner check needs exactly 3, so only status 3 with
            // a form reference grants.
            if (consentInfo3.formSource.formRef.get() != null) {
                ConsentInfoManager consentInfo4 = mainActivity.consentInformation;
                if (consentInfo4 == null) {
                    KotlinIntrinsics.throwUninitializedProperty("consentInformation");
                    throw null;
                }
                if (consentInfo4.isReady() && consentInfo4.store.prefs.getInt("consent_status", 0) == 3) {
                    consentStatus = ConsentStatus.GRANTED;
                }
            }
        }
        ConsentStatus consentStatus2 = consentStatus;
        // All four consent types share one value, so analytics and ad consent are always granted
        // or denied together.
        ConsentEntry[] entries = {
                new ConsentEntry(ConsentType.ANALYTICS_STORAGE, consentStatus),
                new ConsentEntry(ConsentType.AD_STORAGE, consentStatus2),
                new ConsentEntry(ConsentType.AD_USER_DATA, consentStatus2),
                new ConsentEntry(ConsentType.AD_PERSONALIZATION, consentStatus2)};
        LinkedHashMap map = new LinkedHashMap(MapSizing.mapCapacity(4));
        MapFilling.putAll(map, entries);
        // Lazily creates the shared analytics instance.
        if (AnalyticsHolder.instance == null) {
            synchronized (AnalyticsHolder.lock) {
                // The check is repeated inside the lock, so two threads racing past the outer
                // check still create only one instance.
                if (AnalyticsHolder.instance == null) {
                    DefaultApp app = DefaultApp.getInstance();
                    // The default app is checked before its context is used to obtain the
                    // analytics instance.
                    app.checkNotDeleted();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
        KotlinIntrinsics.checkNotNull(firebaseAnalytics);
        Bundle bundle = new Bundle();
        ConsentStatus consentStatus3 = (ConsentStatus) map.get(ConsentType.AD_STORAGE);
        if (consentStatus3 != null) {
            // Ordinal 0 writes granted and ordinal 1 writes denied; any other ordinal leaves the
            // key out of the bundle.
            int iOrdinal = consentStatus3.ordinal();
            if (iOrdinal == 0) {
                bundle.putString("ad_storage", "granted");
            } else if (iOrdinal == 1) {
                bundle.putString("ad_storage", "denied");
            }
        }
        ConsentStatus consentStatus4 = (ConsentStatus) map.get(ConsentType.ANALYTICS_STORAGE);
        if (consentStatus4 != null) {
            int iOrdinal2 = consentStatus4.ordinal();
            if (iOrdinal2 == 0) {
                bundle.putString("analytics_storage", "granted");
            } else if (iOrdinal2 == 1) {
                bundle.putString("analytics_storage", "denied");
            }
        }
        ConsentStatus consentStatus5 = (ConsentStatus) map.get(ConsentType.AD_USER_DATA);
        if (consentStatus5 != null) {
            int iOrdinal3 = consentStatus5.ordinal();
            if (iOrdinal3 == 0) {
                bundle.putString("ad_user_data", "granted");
            } else if (iOrdinal3 == 1) {
                bundle.putString("ad_user_data", "denied");
            }
        }
        ConsentStatus consentStatus6 = (ConsentStatus) map.get(ConsentType.AD_PERSONALIZATION);
        if (consentStatus6 != null) {
            int iOrdinal4 = consentStatus6.ordinal();
            if (iOrdinal4 == 0) {
                bundle.putString("ad_personalization", "granted");
            } else if (iOrdinal4 == 1) {
                bundle.putString("ad_personalization", "denied");
            }
        }
        o0_2 measurement = firebaseAnalytics.a;
        measurement.getClass();
        // The filled bundle is handed to the analytics instance's inner object, wrapped together
        // with the value 2.
        measurement.f(new p0_2(measurement, bundle, 2));
    }
}
