/*
 * Robolectric tests for the redial run. FloatingViewCallService is started with a CallSettings
 * extra. The tests drive it by broadcasting phone-state changes, advancing the main looper's clock
 * and clicking the overlay's views. They then read back the ACTION_CALL intents started, the
 * notification, the window manager's views, the audio state and the hang-ups counted by
 * EndCallShadow. setUp clears PhoneStateReceiver's static call state and the counter, because
 * statics outlive a single test.
 */
package com.auto.redial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.auto.redial.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;

import app.floatingview.FloatingViewHelper;
import app.floatingview.PhoneStateReceiver;
import app.floatingview.PrefsAccess;
import databinding.ActivityBinding;
import model.CallSettings;
import model.DialItem;

/** The redial run: FloatingViewCallService, its notification and the overlay (FloatingViewHelper). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FloatingViewCallServiceTest.EndCallShadow.class)
public class FloatingViewCallServiceTest {
    private Application app;

    /** Counts hang-ups (the stock shadow's endCall only answers false). */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        /**
         * Static, so the count does not depend on which shadow instance handled the call; setUp
         * zeroes it before each test.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            // Returning true reports each hang-up as done.
            return true;
        }
    }

    @Before
    public void setUp() {
        TestState.reset();
        // Static fields keep their values across tests in the same JVM, so they are reset by hand
        // here.
        PhoneStateReceiver.lastCallState = 0;
        PhoneStateReceiver.ignoreOutgoing = false;
        EndCallShadow.ended = 0;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * callInterval is the countdown before each call in seconds: with 3, the call starts on the
     * third second, as the first test shows.
     */
    private static CallSettings settings(int interval, DialItem... items) {
        CallSettings s = new CallSettings();
        s.dialItems = Arrays.asList(items);
        s.callInterval = interval;
        s.numberOfCalls = 1;
        return s;
    }

    private ServiceController<FloatingViewCallService> start(CallSettings s) {
        Intent intent = new Intent(app, FloatingViewCallService.class).putExtra("caller_model", s);
        // Start id 1 with no flags; the settings travel as the caller_model extra.
        return Robolectric.buildService(FloatingViewCallService.class, intent).create().startCommand(0, 1);
    }

    private void grant() {
        // Without these three, the service toasts and stops instead of dialing, as
        // missingCallPermissionShowsAToastAndStops shows.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ANSWER_PHONE_CALLS);
    }

    /**
     * Sends the broadcast the system sends on a call-state change, then idles so the receiver has
     * run before the next assertion.
     */
    private void phone(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int seconds) {
        // idleFor advances the main looper's clock and runs everything scheduled up to then, which
        // is how countdowns and timeouts are stepped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next ACTION_CALL started, or null. */
    private Intent nextCallIntent() {
        Intent next;
        // Consumes and skips other started activities, such as MainActivity, until an ACTION_CALL;
        // returns null once the queue is empty.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CALL.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    private String nextCall() {
        Intent call = nextCallIntent();
        return call == null ? null : call.getDataString();
    }

    @Test
    public void runDialsFirstNumberThenRedialsAfterTheCallEnds() {
        grant();
        // Number first, extension second: 100 with extension 7, then 200 with none.
        CallSettings s = settings(3, new DialItem("100", "7"), new DialItem("200", ""));
        s.isAutoEndCallActive = true;
        s.autoEndCallAfter = 2;
        // Format 1 means minutes (see the timeout test), so the auto-end is 2 minutes and the
        // timer shows 2:00.
        s.autoEndCallAfterTimeFormat = 1;
        ServiceController<FloatingViewCallService> service = start(s);
        FloatingViewHelper helper = service.get().getController();

        // Notification id 1 on channel 12 is ongoing, so the user cannot swipe it away while the
        // run lasts.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("12", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Auto Redial is running", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Stop & exit", n.actions[0].title.toString());
        // The overlay starts at y 100 and keeps the screen on throughout the run.
        assertEquals(100, helper.getParams().y);
        assertTrue((helper.getParams().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(R.id.chip_sim_1, helper.binding.chipGroupSim.getCheckedChipId());
        // The number shows with its extension after a comma, and the attempt counter starts at 1.
        assertEquals("100,7", helper.binding.tvNumber.getText().toString());
        assertEquals("1", helper.binding.tvAttempt.getText().toString());
        assertEquals("2:00", helper.binding.tvTimer.getText().toString());

        // At 2 of the 3 seconds nothing has been dialed; the third second places the call.
        wait(2);
        assertNull(nextCall());
        wait(1);
        Intent call = nextCallIntent();
        // %2C is the encoded comma that separates the extension from the number.
        assertEquals("tel:100%2C7", call.getDataString());
        // The default of true makes the assertion prove the extra is present and false, meaning
        // the speaker is off.
        assertEquals(false, call.getBooleanExtra(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, true));

        // OFFHOOK on an outgoing call moves the display on to the next number at once; IDLE then
        // starts that number's countdown.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals("200", helper.binding.tvNumber.getText().toString());
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        wait(3);
        assertEquals("tel:200", nextCall());

        // numberOfCalls 1: the run ends once each number has been called once.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        // The last number's call ends the round.
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        // Ending the round opens MainActivity and stops the service.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Another full countdown places no call, so the run's timers were cancelled along with the
        // service.
        wait(3);
        assertNull(nextCall());
    }

    private FloatingViewHelper created() {
        // Created but never started, so callInfo is unset and the helper can be driven directly.
        return Robolectric.buildService(FloatingViewCallService.class).create().get().getController();
    }

    private static String dial(FloatingViewHelper helper) {
        helper.dialNextNumber();
        return helper.getCallIntent().getDataString();
    }

    @Test
    public void extensionFollowsACommaAndOnlyAListWrapsAround() {
        FloatingViewHelper helper = created();
        // A null or empty extension dials the bare number, and 44 follows a comma.
        helper.callInfo = settings(5, new DialItem("1", ""), new DialItem("2", null), new DialItem("3", "44"));
        helper.setNumberIterator(helper.callInfo.dialItems.listIterator());
        // After the third number the iterator wraps back to the first.
        assertEquals(Arrays.asList("tel:1", "tel:2", "tel:3%2C44", "tel:1"),
                Arrays.asList(dial(helper), dial(helper), dial(helper), dial(helper)));

        // A one-number list dials the same number again on every call.
        helper.callInfo = settings(5, new DialItem("9", ""));
        helper.setNumberIterator(helper.callInfo.dialItems.listIterator());
        assertEquals(Arrays.asList("tel:9", "tel:9"), Arrays.asList(dial(helper), dial(helper)));
    }

    @Test
    public void timeoutIsSecondsOrMinutesAndZeroWithoutSettings() {
        FloatingViewHelper helper = created();
        // 0 ms while callInfo is null.
        assertEquals(0, helper.getTimeoutMillis());
        helper.callInfo = settings(5);
        helper.callInfo.autoEndCallAfter = 30;
        // Format 0 means seconds: 30 × 1000 = 30 000 ms.
        assertEquals(30_000, helper.getTimeoutMillis());
        helper.callInfo.autoEndCallAfterTimeFormat = 1;
        // Format 1 means minutes: 30 × 60 000 = 1 800 000 ms.
        assertEquals(1_800_000, helper.getTimeoutMillis());
    }

    @Test
    public void showTimeRoundsToSecondsAndPadsThem() {
        FloatingViewHelper helper = created();
        String[] shown = new String[3];
        // 125 400 ms rounds to 125 s, shown as 2:05; 754 000 ms is 754 s, shown as 12:34; 59 500
        // ms rounds up to 60 s, shown as 1:00, so rounding is to nearest.
        long[] millis = {125_400, 754_000, 59_500};
        for (int i = 0; i < 3; i++) {
            helper.showTime(millis[i]);
            shown[i] = helper.binding.tvTimer.getText().toString();
        }
        assertEquals(Arrays.asList("2:05", "12:34", "1:00"), Arrays.asList(shown));
    }

    @Test
    public void onlyAnOutgoingCallEndingRedialsAndRepeatsAreIgnored() {
        grant();
        FloatingViewHelper helper = start(settings(1, new DialItem("1", ""), new DialItem("2", ""),
                new DialItem("3", ""))).get().getController();
        wait(1);
        assertEquals("tel:1", nextCall());

        // RINGING before OFFHOOK marks the call as incoming, so its IDLE starts no countdown and
        // the display stays on number 1.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        wait(5);
        assertNull(nextCall());
        assertEquals("1", helper.binding.tvNumber.getText().toString());

        // A repeated OFFHOOK advances the display only once, to 2 and not 3.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals("2", helper.binding.tvNumber.getText().toString());
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        wait(1);
        assertEquals("tel:2", nextCall());
    }

    @Test
    public void countdownPlacesNoCallWhileAnotherIsActive() {
        FloatingViewHelper helper = created();
        helper.callInfo = settings(1, new DialItem("5", ""));
        helper.setNumberIterator(helper.callInfo.dialItems.listIterator());
        helper.dialNextNumber();
        AudioManager audio = app.getSystemService(AudioManager.class);

        // MODE_IN_CALL with no call pending: the countdown sees another call active and places
        // none.
        audio.setMode(AudioManager.MODE_IN_CALL);
        helper.callPending = false;
        helper.updateCountdown();
        wait(1);
        assertNull(nextCall());

        // With callPending set, the in-call audio mode no longer blocks the dial.
        helper.callPending = true;
        helper.updateCountdown();
        wait(1);
        assertEquals("tel:5", nextCall());

        // Back in normal mode the countdown dials again, still number 5, since dialNextNumber ran
        // only once.
        audio.setMode(AudioManager.MODE_NORMAL);
        helper.updateCountdown();
        wait(1);
        assertEquals("tel:5", nextCall());
    }

    private static MotionEvent touch(int action, float y) {
        // Only y matters to the drag handle; x and both times are 0.
        return MotionEvent.obtain(0, 0, action, 0, y, 0);
    }

    @Test
    public void dragStaysBelowTheTopEdgeAndSavesThePositionOnRelease() {
        // A saved position of 300 is restored when the overlay is created.
        PrefsAccess.getPrefs().prefs.edit().putInt("key_floating_view_pos", 300).commit();
        FloatingViewHelper helper = created();
        assertEquals(300, helper.getParams().y);

        helper.binding.ivDrag.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 500));
        // Moving 400 px up from y 500 would put the window at 300 − 400 = −100, above the top
        // edge, so the move is ignored, not clamped.
        helper.binding.ivDrag.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100));
        assertEquals(300, helper.getParams().y);
        // Moving 150 px below the down point gives 300 + 150 = 450.
        helper.binding.ivDrag.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 650));
        assertEquals(450, helper.getParams().y);
        // Release stores the current y, 450, under key_floating_view_pos.
        helper.binding.ivDrag.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 650));
        assertEquals(450, PrefsAccess.getPrefs().prefs.getInt("key_floating_view_pos", 0));
    }

    @Test
    public void notificationExitActionEndsTheRunAndOpensMain() {
        // Created without a start command, so the notification is posted by create alone.
        ServiceController<FloatingViewCallService> service =
                Robolectric.buildService(FloatingViewCallService.class).create();
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);

        // Feeds the stop action's own saved intent back to the service as a second start command,
        // with start id 2.
        service.withIntent(shadowOf(n.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);

        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromService", false));
        // Only the extra's presence is asserted, since no settings were ever given.
        assertTrue(main.hasExtra("isEndCallActive"));
    }

    @Test
    public void missingCallPermissionShowsAToastAndStops() {
        // No grant() here, so the call permissions are missing.
        ServiceController<FloatingViewCallService> service = start(settings(2, new DialItem("1", "")));

        assertEquals("Call permission required. Enable from app's settings", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // After destroy, 5 s of looper time still places no call, so no countdown outlived the
        // stop.
        service.destroy();
        wait(5);
        assertNull(nextCall());
    }

    @Test
    public void destroyEndsEverythingTheRunStarted() {
        grant();
        ServiceController<FloatingViewCallService> service = start(settings(3, new DialItem("1", "")));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        WindowManager wm = app.getSystemService(WindowManager.class);
        View overlay = service.get().getController().binding.getRoot();
        // While the run lasts, the overlay's root is one of the window manager's views.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(overlay));

        service.destroy();

        assertNull(shadowOf(nm).getNotification(1));
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(overlay));
        // Destroy also unregisters the phone-state receiver, so later state changes reach nothing.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)));
        // Destroy records in prefs that the app has been used.
        assertTrue(PrefsAccess.getPrefs().prefs.getBoolean("key_is_used_the_app", false));
        wait(5);
        assertNull(nextCall());
    }

    @Test
    public void offHookMutesTheMicAfterASecondAndTheTimeoutEndsTheCall() {
        grant();
        CallSettings s = settings(1, new DialItem("1", ""));
        s.isMicMuted = true;
        s.isAutoEndCallActive = true;
        s.autoEndCallAfter = 5;
        start(s);
        wait(1);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Audio enters in-call mode before OFFHOOK, as it would during a real call.
        audio.setMode(AudioManager.MODE_IN_CALL);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        // The mute is delayed: right after OFFHOOK the mic is still on, and one second later it is
        // muted.
        assertFalse(audio.isMicrophoneMute());
        wait(1);
        assertTrue(audio.isMicrophoneMute());
        // The 5 s timeout counts from OFFHOOK: at 1 + 3 = 4 s there has been no hang-up, and at 5
        // s exactly one.
        wait(3);
        assertEquals(0, EndCallShadow.ended);
        wait(1);
        assertEquals(1, EndCallShadow.ended);
    }

    @Test
    public void callNowCancelsTheCountdownAndTogglesRestyleMuteAndSpeaker() {
        grant();
        ActivityBinding b = start(settings(3, new DialItem("1", ""))).get().getController().binding;
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Tints indexed by off: the error color when on, the highlight color when off.
        int[] tints = {app.getColor(R.color.md_theme_error), app.getColor(R.color.light_control_highlight)};
        // The first pass turns mute and speaker on and the second turns them off; tint, background
        // and mic mute follow each toggle.
        for (int off = 0; off < 2; off++) {
            b.ivMute.performClick();
            b.ivSpeaker.performClick();
            assertEquals(tints[off], b.ivMute.getImageTintList().getDefaultColor());
            assertEquals(tints[off], b.ivSpeaker.getImageTintList().getDefaultColor());
            assertEquals(off == 0, b.ivMute.getBackground() != null && b.ivSpeaker.getBackground() != null);
            assertEquals(off == 0, audio.isMicrophoneMute());
            if (off == 0) {
                // Call now dials at once with the speaker on, and cancels the countdown, so no
                // second call comes within its 3 s.
                b.ivCall.performClick();
                assertTrue(nextCallIntent().getBooleanExtra(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false));
                wait(3);
                assertNull(nextCall());
            }
        }
    }

    @Test
    public void switchCallHangsUpAndCloseEndsTheRunIntoMain() {
        grant();
        ServiceController<FloatingViewCallService> service = start(settings(3, new DialItem("1", "")));
        ActivityBinding b = service.get().getController().binding;
        // Switch hangs up the current call but keeps the run going.
        b.ivSwitchCall.performClick();
        assertEquals(1, EndCallShadow.ended);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        // Close hangs up again and ends the run, opening MainActivity with isEndCallActive true.
        b.ivClose.performClick();
        assertEquals(2, EndCallShadow.ended);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromService", false));
        assertTrue(main.getBooleanExtra("isEndCallActive", false));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        wait(3);
        assertNull(nextCall());
    }

    @Test
    public void simChangesWhileRunningReselectThePhoneAccount() {
        grant();
        PhoneAccountHandle[] sims = new PhoneAccountHandle[2];
        for (int i = 0; i < 2; i++) {
            // Two enabled phone accounts registered with telecom stand for the two SIMs.
            sims[i] = new PhoneAccountHandle(new ComponentName(app, "Sim"), "sim" + i);
            app.getSystemService(TelecomManager.class).registerPhoneAccount(
                    PhoneAccount.builder(sims[i], "SIM").setIsEnabled(true).build());
        }
        CallSettings s = settings(5, new DialItem("1", ""));
        s.isDualSimActive = true;
        FloatingViewHelper helper = start(s).get().getController();
        String key = TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE;
        // With dual SIM on, the call intent carries the first account.
        assertEquals(sims[0], helper.getCallIntent().getParcelableExtra(key));

        // Checking chip 2 changes the account once the looper has run the chip group's listener.
        helper.binding.chipGroupSim.check(R.id.chip_sim_2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sims[1], helper.getCallIntent().getParcelableExtra(key));
        // Turning dual SIM off in prefs mid-run takes effect after idling, and the account extra
        // is dropped.
        PrefsAccess.getPrefs().prefs.edit().putBoolean("key_is_dual_sim_active", false).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(helper.getCallIntent().getParcelableExtra(key));
    }
}
