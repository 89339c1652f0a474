/*
 * Drives the in-app purchase screen through its buttons and checks what lands in preferences, on
 * screen and in toasts. Each test configures remote-config defaults, billing products or ad load
 * failure, then opens the screen through open(), which blocks until the screen's background expiry
 * check has written is_reward_expired. Reward state is split across two preference files:
 * lastRewardTime in "ad_controller" and the subscription and expiry flags in the app's shared
 * prefs. Several tests loop over cases inside one test, resetting only the state that each round
 * depends on.
 */
package com.auto.redial.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.auto.redial.AppStart;
import com.auto.redial.R;
import com.auto.redial.TestState;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.floatingview.PrefsAccess;

/** The purchase screen's buttons with the billing and ads stand-ins, and the reward expiry check it starts. */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestState.reset();
        // Clearing the ad file removes any lastRewardTime left by an earlier test, so the expiry
        // check starts from "never earned".
        adPrefs().edit().clear().commit();
    }

    @After
    public void tearDown() {
        // The next test's app start loads a reward ad before its setUp runs.
        MobileAds.setLoadsFail(false);
    }

    /**
     * The file where a granted reward records lastRewardTime, read back by the reward and expiry
     * tests.
     */
    private SharedPreferences adPrefs() {
        return app.getSharedPreferences("ad_controller", Context.MODE_PRIVATE);
    }

    /**
     * The app-wide preferences where the screen writes is_subscribed and is_reward_expired.
     */
    private static SharedPreferences prefs() {
        return PrefsAccess.getPrefs().prefs;
    }

    /** Opens the screen and waits for the expiry check it starts on an IO thread. */
    private InAppPurchaseActivity open(Map<String, Object> config) throws InterruptedException {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        // Removing the flag first is what lets the loop below tell that this opening's check has
        // run, rather than an earlier one.
        prefs().edit().remove("is_reward_expired").commit();
        InAppPurchaseActivity screen = (InAppPurchaseActivity) AppStart.start(new Intent(app, InAppPurchaseActivity.class));
        // Polls at most 250 × 20 ms, about 5 seconds; if the flag never appears it returns anyway
        // and the caller's assertions fail.
        for (int i = 0; i < 250 && !prefs().contains("is_reward_expired"); i++) {
            Thread.sleep(20);
        }
        return screen;
    }

    @Test
    public void descriptionShowsRewardHoursAndCardFollowsFlag() throws Exception {
        InAppPurchaseActivity screen = open(Map.of("reward_expired_after", 120L, "should_show_reward_card", true));
        // A setting of 120 minutes is shown as 120 / 60 = 2 hours.
        assertTrue(screen.binding.descriptionText.getText().toString().endsWith("for 2 hours"));
        assertEquals(View.VISIBLE, screen.binding.rewardedVideoCard.getVisibility());
        // With no config the card flag takes its default, which leaves the card hidden.
        assertEquals(View.GONE, open(Map.of()).binding.rewardedVideoCard.getVisibility());
    }

    @Test
    public void subscribeShowsPriceButStaysUnpaid() throws Exception {
        BillingClient.addProduct("remove_ads_monthly", "subs", "$1.99", "P1M");
        InAppPurchaseActivity screen = open(Map.of());
        screen.binding.optionOneButton.performClick();
        assertEquals("$1.99 / month", screen.binding.tvPrice.getText().toString());
        // The fallback is true, so this passes only if the screen wrote false explicitly; showing
        // a price must not mark the user as paid.
        assertFalse(prefs().getBoolean("is_subscribed", true));
    }

    @Test
    public void recordedSubscriptionIsStoredAsSubscribed() throws Exception {
        // A purchase already on record is found while the screen opens and stored as subscribed
        // without any tap.
        BillingClient.recordPurchase("remove_ads_monthly", "subs", "token");
        open(Map.of());
        assertTrue(prefs().getBoolean("is_subscribed", false));
    }

    @Test
    public void otherPeriodsGetTheirLabelOrTheRawCode() throws Exception {
        InAppPurchaseActivity screen = open(Map.of());
        // Each row pairs a billing period with the expected price suffix; P1W and P1Y get words,
        // while P3M has no label and is shown as its raw code.
        String[][] cases = {{"P1W", "week"}, {"P1Y", "year"}, {"P3M", "P3M"}};
        for (String[] c : cases) {
            // Resetting leaves exactly one product per round, so the price shown comes from this
            // round's period.
            BillingClient.reset();
            BillingClient.addProduct("remove_ads_monthly", "subs", "$5", c[0]);
            screen.binding.optionOneButton.performClick();
            assertEquals("$5 / " + c[1], screen.binding.tvPrice.getText().toString());
        }
    }

    @Test
    public void watchingARewardedOrInterstitialAdGrantsTheReward() throws Exception {
        for (boolean interstitial : new boolean[] {false, true}) {
            // Clearing before each round means a positive lastRewardTime can only come from this
            // round's grant.
            adPrefs().edit().clear().commit();
            InAppPurchaseActivity screen = open(Map.of("should_show_interstitial_ad_as_reward_ad", interstitial));
            screen.binding.optionTwoButton.performClick();
            // The dialog is up while the ad loads; idling the looper next runs the queued ad
            // callbacks that close it.
            assertTrue(screen.progressDialog.isShowing());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(adPrefs().getLong("lastRewardTime", 0) > 0);
            // The fallback is true, so false here means the grant wrote an unexpired flag.
            assertFalse(prefs().getBoolean("is_reward_expired", true));
            assertEquals(app.getString(R.string.reward_ad_earned), ShadowToast.getTextOfLatestToast());
            assertFalse(screen.progressDialog.isShowing());
        }
    }

    @Test
    public void noAdToastsAndClosesTheDialog() throws Exception {
        // With every ad load failing, the tap ends in the no-ad toast instead of a reward.
        MobileAds.setLoadsFail(true);
        InAppPurchaseActivity screen = open(Map.of());
        screen.binding.optionTwoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.postal_address_select_error), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.progressDialog.isShowing());
        // The fallback is false, so true means the expiry check wrote expired, since no reward was
        // ever recorded.
        assertTrue(prefs().getBoolean("is_reward_expired", false));
    }

    @Test
    public void manageOpensStoreSubscriptionsAndCloseFinishes() throws Exception {
        InAppPurchaseActivity screen = open(Map.of());
        screen.binding.optionThreeButton.performClick();
        // The manage button starts a view intent for the store's subscription page instead of an
        // in-app screen.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", page.getDataString());
        screen.binding.optionFourButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rewardExpiresWhenNeverEarnedOrOnceWholeMinutesReachTheSetting() throws Exception {
        long now = System.currentTimeMillis();
        // With a 30-minute setting: 0 means never earned, so expired; 29 minutes ago is under 30,
        // so still valid; exactly 30 whole minutes reaches the setting, so expired.
        long[] rewardTimes = {0, now - TimeUnit.MINUTES.toMillis(29), now - TimeUnit.MINUTES.toMillis(30)};
        boolean[] expired = {true, false, true};
        for (int i = 0; i < rewardTimes.length; i++) {
            adPrefs().edit().putLong("lastRewardTime", rewardTimes[i]).commit();
            open(Map.of("reward_expired_after", 30L));
            assertTrue(prefs().contains("is_reward_expired"));
            // The fallback is the opposite of the expected value, so a missing key cannot pass by
            // accident.
            assertEquals(expired[i], prefs().getBoolean("is_reward_expired", !expired[i]));
        }
    }
}
