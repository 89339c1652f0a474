/*
 * Checks how the main screen and the other screens place ads and react to remote-config flags, ad
 * load failures, reward and subscription state, and consent status. Screens are opened through
 * AppStart after remote-config defaults are set; the main looper is then drained so load callbacks
 * run before assertions. MobileAds' fail switch and shown counter are shared across screens, so
 * tests compare against a counter read before acting, and tearDown clears the switch. Consent is
 * checked through the bundle recorded on the analytics instance, which setUp clears.
 */
package com.auto.redial.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.auto.redial.AppStart;
import com.auto.redial.FloatingViewCallService;
import com.auto.redial.R;
import com.auto.redial.TestState;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import app.ads2.RewardAdManager;
import app.floatingview.PrefsAccess;
import app.ui.AdLoadListener;
import app.ui.ConsentAnalyticsUpdater;
import binding.ContentMainBinding;
import model.CallSettings;
import model.DialItem;
import prefs.IntroCompletionPrefs;

/** The main screen's banners, drawer ad, end-call ad or review prompt, and consent signals. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestState.reset();
        // Clearing the recorded consent bundle means assertSignals only sees what this test's
        // screen sent.
        FirebaseAnalytics.getInstance(app).a.consent = null;
    }

    @After
    public void tearDown() {
        // The next test's app start loads a reward ad before its setUp runs.
        MobileAds.setLoadsFail(false);
    }

    private MainActivity open(Intent intent, Map<String, Object> config) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        // Opening through AppStart and then idling lets banner and reward load callbacks finish
        // before the caller looks at views.
        MainActivity main = (MainActivity) AppStart.start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private MainActivity open(Map<String, Object> config) {
        return open(new Intent(app, MainActivity.class), config);
    }

    @Test
    public void topBannerShowsOnLoadAndHidesOnFailure() {
        assertEquals(View.VISIBLE, open(Map.of()).binding.adContainer.getVisibility());
        MobileAds.setLoadsFail(true);
        // Once loads fail, the same banner container is hidden.
        assertEquals(View.GONE, open(Map.of()).binding.adContainer.getVisibility());
    }

    @Test
    public void largeBannerRetriesOnceWithAStandardBannerOnlyOnNoFill() {
        MobileAds.setLoadsFail(true);
        MainActivity main = open(Map.of("should_show_large_banner", true));
        FrameLayout container = main.binding.adContainer;
        // After the large banner fails, the container holds just one view, the standard retry
        // banner with its own unit id, which replaces the large one.
        AdView retry = (AdView) container.getChildAt(0);
        assertEquals(1, container.getChildCount());
        assertSame(main.bannerAdView, retry);
        assertEquals(app.getString(R.string.banner_retry_ad_unit_id), retry.getAdUnitId());
        assertEquals(View.GONE, container.getVisibility());
        // A further failure, reported through a new listener built with 1, leaves the retry banner
        // in place, so there is only ever one retry.
        new AdLoadListener(main, 1).onAdFailedToLoad(new LoadAdError(0, "Internal error."));
        assertSame(retry, container.getChildAt(0));
    }

    @Test
    public void drawerAdIsPlacedOnOpenAndPausedOnCloseUnlessAdsRemoved() {
        MainActivity main = open(Map.of());
        DrawerLayout drawer = main.binding.drawerLayout;
        // Opening and closing without animation makes the drawer callbacks run at once, so the ad
        // is placed or paused before each check.
        drawer.openDrawer(GravityCompat.START, false);
        assertSame(main.binding.drawerAdLayout, main.drawerAdView.getParent());
        drawer.closeDrawer(GravityCompat.START, false);
        assertTrue(main.drawerAdView.isPaused());
        drawer.openDrawer(GravityCompat.START, false);
        assertFalse(main.drawerAdView.isPaused());

        // From the app's own start: a stored subscription removes the ads, and so does a reward
        // within its time; one past its time no longer does, though its flag was left unexpired.
        long now = System.currentTimeMillis();
        // With a 30-minute setting: round 0 is subscribed with no reward, round 1 rewarded 10
        // minutes ago is within time, and round 2 rewarded 3 hours ago has run out.
        long[] rewardTimes = {0, now - 10 * 60_000L, now - 3 * 3_600_000L};
        for (int i = 0; i < rewardTimes.length; i++) {
            TestState.reset();
            PrefsAccess.getPrefs().prefs.edit().putBoolean(IntroCompletionPrefs.KEY_INTRO_COMPLETED, true)
                    .putBoolean("is_subscribed", i == 0).putBoolean("is_reward_expired", false).commit();
            app.getSharedPreferences("ad_controller", 0).edit().putLong("lastRewardTime", rewardTimes[i]).commit();
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("reward_expired_after", 30L));
            MainActivity started = (MainActivity) AppStart.launch();
            started.binding.drawerLayout.openDrawer(GravityCompat.START, false);
            // Only in round 2, the expired reward, does the drawer ad end up in its layout.
            assertEquals(i == 2, started.drawerAdView.getParent() == started.binding.drawerAdLayout);
        }
    }

    private static long reviewRequests() {
        // Review prompts are counted through the PlayCore log lines that mention
        // requestInAppReview.
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void endedRunShowsTheEndCallAdElseTheReviewPrompt() {
        Map<String, Object> flags = Map.of("should_show_end_call_ad", true, "should_show_review_dialog", true);
        int shown = MobileAds.shownCount;
        // Coming from the service with the end-call extra shows one full-screen ad and requests no
        // review.
        open(new Intent(app, MainActivity.class).putExtra("isFromService", true).putExtra("isEndCallActive", true), flags);
        assertEquals(shown + 1, MobileAds.shownCount);
        assertEquals(0, reviewRequests());

        // Without the end-call extra the same flags lead to a review request and no further ad.
        open(new Intent(app, MainActivity.class).putExtra("isFromService", true), flags);
        assertEquals(shown + 1, MobileAds.shownCount);
        assertEquals(1, reviewRequests());
    }

    private void assertSignals(String expected) {
        Bundle sent = FirebaseAnalytics.getInstance(app).a.consent;
        for (String signal : new String[] {"ad_storage", "analytics_storage", "ad_user_data", "ad_personalization"}) {
            // All four consent types must carry the same value; the signal name is used as the
            // failure message.
            assertEquals(signal, expected, sent.getString(signal));
        }
    }

    @Test
    public void consentSignalsAreGrantedOnlyWhenObtainedWithAForm() {
        MainActivity main = open(Map.of());
        assertSignals("denied");
        // Statuses 2 and 3 alone both give denied; only status 3 together with a stored form
        // reference gives granted.
        int[] statuses = {2, 3, 3};
        String[] expected = {"denied", "denied", "granted"};
        for (int i = 0; i < statuses.length; i++) {
            main.consentInformation.store.prefs.edit().putInt("consent_status", statuses[i]).commit();
            if (i == 2) {
                // Setting the form reference on the last round alone shows that the form is what
                // turns status 3 into granted.
                main.consentInformation.formSource.formRef.set(new Object());
            }
            new ConsentAnalyticsUpdater(main).updateConsentSettings();
            assertSignals(expected[i]);
        }
    }

    @Test
    public void firstDualSimTapAfterTheStartShowsTheSharedRewardAdWhichIsThenReplaced() {
        MainActivity main = open(Map.of());
        // The counter is read after opening, so the startup load does not count toward this test.
        int shown = MobileAds.shownCount;
        ContentMainBinding c = (ContentMainBinding) main.binding.contentMain;
        c.switchDualSim.setPressed(true);
        // The first dual-sim tap after the start shows the reward ad that was loaded at start.
        c.switchDualSim.setChecked(true);
        assertEquals(shown + 1, MobileAds.shownCount);
        RewardAdManager ads = (RewardAdManager) main.rewardAdManager.getValue();
        RewardedAd first = ads.loadedAd;
        // Draining the looper lets a replacement load, which must be a new ad object.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ads.loadedAd);
        assertNotSame(first, ads.loadedAd);
        // Turning the switch off shows nothing more.
        c.switchDualSim.setChecked(false);
        assertEquals(shown + 1, MobileAds.shownCount);
        // The numbers list screen's lazy value gives back the same manager object, so both screens
        // share one reward ad.
        assertSame(ads, ((ActivityNumbersList) AppStart.start(new Intent(app, ActivityNumbersList.class))).syncLazyValue$delegate.getValue());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void listsAndEditorScreensShowOneScreenWideAdaptiveBanner() {
        // The qualifiers give 411 dp at xxhdpi density 3, so 1233 pixels wide; 1233 / 3 = 411 is
        // the banner width expected below.
        DisplayMetrics m = app.getResources().getDisplayMetrics();
        for (Class<?> screen : new Class<?>[] {ActivityNumbersList.class, ActivityNumbersListEdit.class}) {
            Activity activity = AppStart.start(new Intent(app, screen));
            FrameLayout container = activity.findViewById(R.id.adViewContainer);
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals(1, container.getChildCount());
            AdView banner = (AdView) container.getChildAt(0);
            assertEquals(app.getString(R.string.adaptiveBannerAdId), banner.getAdUnitId());
            assertEquals((int) (m.widthPixels / m.density), banner.getAdSize().getWidth());
        }
    }

    @Test
    public void overlayShowsItsBannerOnlyWithTheRemoteFlag() {
        CallSettings s = new CallSettings();
        s.dialItems = List.of(new DialItem("100", ""));
        for (boolean flag : new boolean[] {false, true}) {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("should_show_banner_ad_in_overlay", flag));
            // Each round builds the overlay service with a one-number CallSettings; create() sets
            // up the overlay, whose ad container is then checked.
            FrameLayout container = Robolectric.buildService(FloatingViewCallService.class,
                    new Intent(app, FloatingViewCallService.class).putExtra("caller_model", s))
                    .create().get().getController().binding.adViewContainer;
            // With the flag off the container is hidden and empty, and with it on it is visible
            // and holds one banner.
            assertEquals(flag ? View.VISIBLE : View.GONE, container.getVisibility());
            assertEquals(flag ? 1 : 0, container.getChildCount());
        }
    }
}
