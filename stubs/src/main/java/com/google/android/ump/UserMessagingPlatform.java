// Stand-in for the User Messaging Platform (UMP consent) SDK, which is not served here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Consent is never required here: the info update succeeds at once and no form is shown. */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** The consent information of the app (its state is kept in the app's preferences). */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Answers null at once; the SDK first shows a form when consent is required.
        listener.onConsentFormDismissed(null);
    }
}
