// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.ads.client;

import com.google.android.gms.internal.ads.zzbby;

/** The ads settings; each flag answers its default value. */
public final class AdsSettings {
    /**
     * One shared instance whose config is created once along with it.
     */
    public static final AdsSettings instance = new AdsSettings();
    public final Config config = new Config();

    public static final class Config {
        public Object zzb(zzbby flag) {
            // Every flag answers its default value, so nothing at runtime changes a setting.
            return flag.defaultValue;
        }
    }
}
