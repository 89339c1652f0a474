/*
 * Bundles several unrelated behaviours behind one class, with the kind field picking which branch
 * each interface method runs. A caller picks the role by the interface it holds and the behaviour
 * by the kind passed to the constructor. The static launchOverlay either shows an ad overlay in
 * place through AdUtils or starts an explicit AdActivity Intent, and isMainThread tests the
 * calling thread's Looper. The version methods delegate to VersionUtils, and compareVersions
 * combines them through a VersionChecker passed in by the caller. get and create act as providers
 * that return constants, shared holders, flag values or new objects, and asInterface turns an
 * IBinder into a local object or a proxy.
 */
package app.ads;

import app.ads.client.AdClickListener;
import app.ads.client.AdLoaderBuilderProxy;
import app.ads.client.AdManagerProxy;
import app.ads.client.AdsSettings;
import app.ads.client.MobileAdsSettingsProxy;
import app.ads.client.OutOfContextTesterProxy;
import app.ads.launch.OverlayLauncher;
import app.ads.module.AdsModule;
import app.ads.overlay.OverlayListener;
import app.ads.util.AdUtils;
import app.callback.Callback;
import app.checks.Checks;
import app.common.AdSettingsHolder;
import app.common.OverlayConfig;
import app.flags.FlagList;
import app.flags.Provider;
import app.retry.RetryPolicy;
import app.service.ClientHolder;
import app.service.ClientInstance;
import app.service.ServiceCreator;
import app.service.ServiceEntry;
import app.service.ServiceWrapper;
import app.transport.DatabaseHolder;
import app.version.VersionChecker;
import app.version.VersionSource;
import app.version.VersionUtils;
import app.versioning.CompareResult;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzaxn;
import com.google.android.gms.internal.ads.zzbby;
import com.google.android.gms.internal.ads.zzbsj;
import com.google.android.gms.internal.ads.zzdcp;
import com.google.android.gms.internal.ads.zzdqq;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.I4_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.L4_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.R3_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AdFactory implements AdServiceCreator, Callback, OverlayListener, VersionChecker, VersionSource, ServiceEntry, Provider {
    // Selects which of the bundled behaviours each method runs.
    public final int kind;

    /**
     * Either shows the overlay in place or starts AdActivity. The in-place branch runs only when G
     * is 4 and y is null: it fires the optional click listener and Q callback, then calls
     * AdUtils.showOverlay and returns, so no Intent is built. Every other parcel goes through the
     * Intent path below.
     */
    public static final void launchOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened, zzdqq reporter) {
        if (adOverlayInfoParcel.G == 4 && adOverlayInfoParcel.y == null) {
            AdClickListener clickListener = adOverlayInfoParcel.x;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            zzdcp adEvents = adOverlayInfoParcel.Q;
            if (adEvents != null) {
                adEvents.zzdd();
            }
            Activity activity = adOverlayInfoParcel.z.zzi();
            OverlayConfig overlayConfig = adOverlayInfoParcel.w;
            // Uses z's activity only when an overlay config exists, sets preferActivity, and that
            // activity is non-null; otherwise it uses the passed context.
            Context targetContext = overlayConfig != null && overlayConfig.preferActivity && activity != null ? activity : context;
            AdUtils adUtils = AdsModule.instance.adUtils;
            AdSettingsHolder settings = overlayConfig != null ? overlayConfig.settings : null;
            AdUtils.showOverlay(targetContext, overlayConfig, adOverlayInfoParcel.E, settings, reporter, adOverlayInfoParcel.M);
            return;
        }
        Intent launchIntent = new Intent();
        launchIntent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        launchIntent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.I.z);
        launchIntent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        // The parcel travels inside a one-entry Bundle rather than as a direct extra, alongside
        // the I.z value and the opened-callback flag.
        Bundle adOverlayBundle = new Bundle(1);
        adOverlayBundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        launchIntent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayBundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A boolean config value chooses between a plain launch and launchWithReport, which also
        // receives the reporter and the parcel's M field.
        if (!((Boolean) AdsSettings.instance.config.zzb(zzbby.zzmZ)).booleanValue()) {
            OverlayLauncher launcher = AdsModule.instance.launcher;
            OverlayLauncher.launch(context, launchIntent);
        } else {
            OverlayLauncher launcher = AdsModule.instance.launcher;
            OverlayLauncher.launchWithReport(context, launchIntent, reporter, adOverlayInfoParcel.M);
        }
    }

    /**
     * True only on the main thread; a thread with no Looper gets null from myLooper and so returns
     * false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Delegates straight to VersionUtils, as queryVersion below does, so this instance can itself
     * be passed as the checker to compareVersions.
     */
    @Override
    public final int getVersionCode(Context context, String str) {
        return VersionUtils.getVersionCode(context, str);
    }

    @Override
    public final CompareResult compareVersions(Context context, String str, VersionChecker checker) {
        // Stays 0 for the both-zero case; otherwise it becomes versionCode, or stays 0 when only
        // queried is non-zero.
        int order = 0;
        switch (this.kind) {
            case 15: {
                CompareResult result = new CompareResult();
                result.versionCode = checker.getVersionCode(context, str);
                int queried = checker.queryVersion(context, str, true);
                result.queriedVersion = queried;
                int versionCode = result.versionCode;
                if (versionCode == 0) {
                    // Both versions zero: no order.
                    if (queried == 0) {
                        result.order = order;
                        return result;
                    }
                } else {
                    order = versionCode;
                }
                // Kind 15 orders strictly: versionCode 5 with queried 5 gives -1, and with queried
                // 6 gives 1. With versionCode 0 and queried 3, order stays 0 and the result is 1.
                result.order = order < queried ? 1 : -1;
                return result;
            }
            default: {
                CompareResult result = new CompareResult();
                result.versionCode = checker.getVersionCode(context, str);
                int queried = checker.queryVersion(context, str, true);
                result.queriedVersion = queried;
                int versionCode = result.versionCode;
                if (versionCode == 0) {
                    // Both versions zero: no order.
                    if (queried == 0) {
                        result.order = order;
                        return result;
                    }
                } else {
                    order = versionCode;
                }
                // Unlike kind 15, equal values count as 1 here: versionCode 5 with queried 5 gives
                // 1, and with queried 4 gives -1.
                result.order = queried >= order ? 1 : -1;
                return result;
            }
        }
    }

    /**
     * Returns a new empty ArrayList on each call, whatever the kind.
     */
    @Override
    public final Object createList() {
        return new ArrayList<>();
    }

    @Override
    public final int queryVersion(Context context, String str, boolean flag) {
        return VersionUtils.queryVersion(context, str, flag);
    }

    /**
     * Provider result by kind: 2 returns a fixed datatransport events name, 3 returns the shared
     * DatabaseHolder, and every other kind builds a new RetryPolicy(0).
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 2:
                return "com.google.android.datatransport.events";
            case 3: {
                DatabaseHolder holder = DatabaseHolder.instance;
                // A missing holder fails fast with a NullPointerException instead of handing null
                // to the consumer.
                if (holder == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return holder;
            }
            default:
                return new RetryPolicy(0);
        }
    }

    /**
     * Factory result by kind: 18 builds a ServiceCreator, 19 and 20 return or wrap the shared
     * client, 24 to 28 each read a single flag value, and all other kinds read a Long flag
     * narrowed to int.
     */
    @Override
    public final Object create() {
        switch (this.kind) {
            case 18:
                return new ServiceCreator();
            case 19: {
                // The shared client must already be set; Checks.checkNotNull runs before it is
                // returned or wrapped.
                ClientInstance client = ClientHolder.client;
                Checks.checkNotNull(client);
                return client;
            }
            case 20: {
                ClientInstance client = ClientHolder.client;
                Checks.checkNotNull(client);
                return new ServiceWrapper(client);
            }
            case 24: {
                // Each flag case fetches its holder through x.get() and calls getClass on it,
                // which throws a NullPointerException if the holder is null and a
                // ClassCastException if it has the wrong type, before the static value is read.
                List list = FlagList.all;
                ((E3_2) (F3_2) C3_2.x.get()).getClass();
                return (Long) E3_2.a.a();
            }
            case 25: {
                List list = FlagList.all;
                ((Q3_2) (R3_2) O3_2.x.get()).getClass();
                return (Boolean) Q3_2.a.a();
            }
            case 26: {
                List list = FlagList.all;
                ((L4_2) (I4_2) J4_2.x.get()).getClass();
                return (Boolean) L4_2.d.a();
            }
            case 27: {
                List list = FlagList.all;
                ((L4_2) (I4_2) J4_2.x.get()).getClass();
                return (Boolean) L4_2.i.a();
            }
            case 28: {
                List list = FlagList.all;
                ((L4_2) (I4_2) J4_2.x.get()).getClass();
                return (Boolean) L4_2.g.a();
            }
            default: {
                List list = FlagList.all;
                ((E3_2) (F3_2) C3_2.x.get()).getClass();
                // The Long is narrowed with a plain int cast, so values outside int range keep
                // only their low 32 bits.
                return (int) ((Long) E3_2.Q.a()).longValue();
            }
        }
    }

    /**
     * The no-argument form uses kind 12, which matches no case label and so takes the default
     * branch of every switch.
     */
    public AdFactory() {
        this.kind = 12;
    }

    public AdFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is ignored; the result is the same as AdFactory(kind).
     */
    public AdFactory(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * Turns a binder into a client interface by kind: 5, 7, 8 and the default each look up a
     * descriptor-specific local interface and fall back to a new proxy, while 6 delegates to
     * zzbsj.zzb. A null binder yields null in the lookup cases.
     */
    @Override
    public final Object asInterface(Object obj) {
        zzaxn proxy = null;
        switch (this.kind) {
            case 5: {
                IBinder iBinder = (IBinder) obj;
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                    // queryLocalInterface returns the in-process object when the binder lives in
                    // this process; a match of the expected proxy type is reused, and anything
                    // else is wrapped in a new proxy over the binder. Kind 5's proxy also receives
                    // the descriptor.
                    proxy = localInterface instanceof OutOfContextTesterProxy ? (OutOfContextTesterProxy) localInterface : new OutOfContextTesterProxy(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                }
                return proxy;
            }
            case 6:
                return zzbsj.zzb((IBinder) obj);
            case 7: {
                IBinder iBinder = (IBinder) obj;
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                    proxy = localInterface instanceof AdLoaderBuilderProxy ? (AdLoaderBuilderProxy) localInterface : new AdLoaderBuilderProxy(iBinder);
                }
                return proxy;
            }
            case 8: {
                IBinder iBinder = (IBinder) obj;
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                    proxy = localInterface instanceof MobileAdsSettingsProxy ? (MobileAdsSettingsProxy) localInterface : new MobileAdsSettingsProxy(iBinder);
                }
                return proxy;
            }
            default: {
                IBinder iBinder = (IBinder) obj;
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    proxy = localInterface instanceof AdManagerProxy ? (AdManagerProxy) localInterface : new AdManagerProxy(iBinder);
                }
                return proxy;
            }
        }
    }
}
