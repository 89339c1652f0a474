// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzaxn;

public class MobileAdsSettingsProxy extends zzaxn {
    public MobileAdsSettingsProxy(IBinder binder) {
        // The descriptor names the remote settings-manager creator, and a mismatch makes binder
        // calls to it fail.
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
