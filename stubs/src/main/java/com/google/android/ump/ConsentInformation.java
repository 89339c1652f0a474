// Stand-in for the User Messaging Platform (UMP consent) SDK, which is not served here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import privacy.ConsentInfoManager;

/**
 * The consent status is kept in preferences under "consent_status" (NOT_REQUIRED unless a test
 * stores another); the info update succeeds at once and stores NOT_REQUIRED.
 */
public final class ConsentInformation extends ConsentInfoManager {
    ConsentInformation(Context context) {
        super(context.getSharedPreferences("consent_information", Context.MODE_PRIVATE));
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Never calls onFailure and asks no server, while the UMP SDK updates asynchronously.
        store.prefs.edit().putInt("consent_status", ConsentStatus.NOT_REQUIRED).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return isReady() ? store.prefs.getInt("consent_status", ConsentStatus.NOT_REQUIRED) : ConsentStatus.UNKNOWN;
    }

    public boolean isConsentFormAvailable() {
        return formSource.formRef.get() != null;
    }

    /**
     * Always true here; the UMP SDK answers true only when the status is NOT_REQUIRED or OBTAINED.
     */
    public boolean canRequestAds() {
        return true;
    }

    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
