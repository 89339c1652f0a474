// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    /**
     * Passes value to the Play services Preconditions.checkNotNull, which returns it unchanged
     * when it is not null and throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
