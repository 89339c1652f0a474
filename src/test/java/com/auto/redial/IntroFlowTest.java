/*
 * Walks the app's start flow under Robolectric, from AppStart.launch through IntroActivity's
 * welcome and permission setup pages to MainActivity. Tests share the KEY_INTRO_COMPLETED flag in
 * the app prefs: setUp clears it through TestState.reset, the flow sets it once the intro is done,
 * and after that a launch skips the intro. Started screens are read back from the application's
 * recorded starts with lastStarted. The idle, touch and assertDots helpers drive the main looper,
 * gestures and page dots. The MobileAds load failure switch is static, so tearDown turns it off
 * before the next test starts the app.
 */
package com.auto.redial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.auto.redial.activities.MainActivity;
import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.floatingview.PrefsAccess;
import app.permission.PermissionSetupFragment;
import common.SetupBinding;
import prefs.IntroCompletionPrefs;
import util.CallPermissions;

/** The start flow: launcher, app-open screen, the two intro pages, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {
    private Application app;

    @Before
    public void setUp() {
        TestState.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The next test's app start loads a reward ad before its setUp runs.
        MobileAds.setLoadsFail(false);
    }

    @Test
    public void firstRunGoesThroughBothIntroPagesToTheMainScreen() {
        // With cleared prefs the launch ends on the intro; Next moves to page 1, the setup page,
        // once the looper runs the page change.
        IntroActivity intro = (IntroActivity) AppStart.launch();
        intro.findViewById(R.id.btnIntroPageNext).performClick();
        idle();
        assertEquals(1, intro.getBinding().viewPager.getCurrentItem());
        SetupBinding setup = setupPage(intro).getBinding();

        // Call permissions: the rationale, then the system request, granted.
        setup.accessibilityButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A zero-filled result array reads as every permission granted, since PERMISSION_GRANTED
        // is 0; the intro stays open because drawing over apps is still missing.
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        assertFalse(intro.isFinishing());

        // Drawing over apps: the overlay settings screen, then back with the permission on.
        setup.overlayButton.performClick();
        // The overlay button starts the system overlay settings for a result; switching
        // canDrawOverlays on and returning the result acts as the user enabling it.
        Intent settings = shadowOf(intro).peekNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(intro).receiveResult(settings, Activity.RESULT_OK, null);
        idle();

        // With both permissions granted, the intro finishes and starts the main screen flagged as
        // coming from the intro.
        assertTrue(intro.isFinishing());
        Intent main = lastStarted();
        assertTrue(main.getBooleanExtra("isFromIntro", false));
        assertEquals(MainActivity.class, AppStart.start(main).getClass());
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() {
        // commit writes synchronously, so the launch right after it already reads the completed
        // flag.
        PrefsAccess.getPrefs().prefs.edit().putBoolean(IntroCompletionPrefs.KEY_INTRO_COMPLETED, true).commit();
        assertEquals(MainActivity.class, AppStart.launch().getClass());
    }

    @Test
    public void appOpenAdThatFailsToLoadAlsoMovesOn() {
        // Even when the app-open ad fails to load, the launch still moves on to the intro.
        MobileAds.setLoadsFail(true);
        assertEquals(IntroActivity.class, AppStart.launch().getClass());
    }

    @Test
    public void nextScreenIsTheIntroUntilItIsDoneThenTheMainScreen() {
        // Any created activity serves as the context; the next screen is read back through
        // lastStarted.
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        // Marking the intro as not done starts the intro again and leaves the flag false.
        IntroCompletionPrefs.setIntroCompleted(from, false);
        assertEquals(IntroActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertFalse(introDone());

        // Marking it done starts MainActivity with isFromIntro set and stores the flag.
        IntroCompletionPrefs.setIntroCompleted(from, true);
        Intent next = lastStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromIntro", false));
        assertTrue(introDone());
    }

    @Test
    public void scheduleNextPageAdvancesAfterTheDelayThenFinishesOnTheLastPage() {
        IntroActivity intro = startIntro();
        assertDots(intro, 0);
        // The page change is posted with a 500 ms delay: idling 499 ms leaves page 0, and one more
        // millisecond runs it.
        intro.scheduleNextPage(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, intro.getBinding().viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, intro.getBinding().viewPager.getCurrentItem());
        // The dots follow the page, so dot 1 is now dark and dot 0 light.
        assertDots(intro, 1);
        assertFalse(intro.isFinishing());

        // On the last page the call finishes at once without waiting out the delay, marks the
        // intro done and starts the main screen.
        intro.scheduleNextPage(500);
        assertTrue(intro.isFinishing());
        assertTrue(introDone());
        assertEquals(MainActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void introButtonCompletesTheIntro() {
        IntroActivity intro = startIntro();
        // The intro's own button finishes from page 0 without visiting the setup page.
        intro.getBinding().nextButton.performClick();
        assertTrue(intro.isFinishing());
        assertTrue(introDone());
        assertEquals(MainActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void setupPageMarksAGrantedPermissionAndWaitsForTheOther() {
        // Granting the call permissions before the start lets the setup page show that button as
        // already granted.
        shadowOf(app).grantPermissions(CallPermissions.requiredPermissions());
        IntroActivity intro = startIntro();
        SetupBinding setup = setupPage(intro).getBinding();
        MaterialButton call = (MaterialButton) setup.accessibilityButton;
        MaterialButton overlay = (MaterialButton) setup.overlayButton;
        assertEquals(app.getString(R.string.setup_granted_button), call.getText().toString());
        assertFalse(call.isEnabled());
        assertEquals(app.getString(R.string.setup_enable_button), overlay.getText().toString());
        assertTrue(overlay.isEnabled());
        // Idling after the setup page shows one granted permission must not move the pager.
        idle();
        assertEquals(0, intro.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void introIgnoresBackTabTapsAndSwipes() {
        IntroActivity intro = startIntro();
        // A full back press, down then up, must not finish the intro.
        intro.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        intro.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(intro.isFinishing());

        // Child 0 of the tab layout holds the tab views, and its child 1 is the second tab.
        View secondTab = ((ViewGroup) intro.getBinding().tabs.getChildAt(0)).getChildAt(1);
        touch(secondTab, 5, 5, 5);
        View pager = intro.getBinding().viewPager;
        // Both a tap at (5, 5) on the second tab and a drag from the pager's right edge to x = 5
        // at half height must leave the pager on page 0.
        touch(pager, pager.getWidth() - 5, 5, pager.getHeight() / 2);
        assertEquals(0, intro.getBinding().viewPager.getCurrentItem());
    }

    private IntroActivity startIntro() {
        // Starts the intro directly, skipping the launcher and the app-open screen.
        return (IntroActivity) AppStart.start(new Intent(app, IntroActivity.class));
    }

    private static PermissionSetupFragment setupPage(IntroActivity intro) {
        // Index 1 of the adapter's fragments is the permission setup page, the second intro page.
        return (PermissionSetupFragment) intro.getPagerAdapter().fragments.get(1);
    }

    private Intent lastStarted() {
        // Takes the most recent start recorded for the application and removes it, so the next
        // call sees an earlier start or null.
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean introDone() {
        // Reads the stored flag itself, defaulting to false when it was never written, as after
        // TestState.reset.
        return PrefsAccess.getPrefs().prefs.getBoolean(IntroCompletionPrefs.KEY_INTRO_COMPLETED, false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A press at (fromX, y) dragged to (toX, y) and released: a tap when fromX == toX. */
    static void touch(View view, float fromX, float toX, float y) {
        // All events share downTime t, so they are read as one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Ten moves, 10 ms apart, step evenly toward toX; for fromX 95 and toX 5 the first move is
        // at 86 and the tenth at 5, and the release comes at t + 110.
        for (int i = 1; i <= 10; i++) {
            float x = fromX + (toX - fromX) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, y, 0));
        // Idling runs any page change or click the gesture posted before the caller asserts.
        idle();
    }

    private void assertDots(IntroActivity intro, int current) {
        LinearLayout dots = intro.getBinding().dotsLayout;
        // There is exactly one dot per page; the current page's dot uses the dark color and the
        // other uses the light one.
        assertEquals(2, dots.getChildCount());
        for (int i = 0; i < 2; i++) {
            int color = app.getColor(i == current ? R.color.dot_dark_screen1 : R.color.dot_light_screen1);
            assertEquals(color, ((TextView) dots.getChildAt(i)).getCurrentTextColor());
        }
    }
}
