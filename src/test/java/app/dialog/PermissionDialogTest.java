/*
 * Robolectric tests for PermissionDialogFragment. The dialog is either opened from the main
 * screen's redial button or shown directly with a show_for or show_for_list argument. The tests
 * then grant permissions through the shadows and pause and resume the host, so the dialog's resume
 * check runs again. The static helpers settle, grantCalls, resume, show and args are shared with
 * PermissionFragmentTest.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.auto.redial.R;
import com.auto.redial.TestState;
import com.auto.redial.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import app.permission.PermissionFragment;
import util.CallPermissions;

/** The permission dialog: opened by the main screen's redial, and closing itself on resume once granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    @Before
    public void setUp() {
        TestState.reset();
    }

    /** Runs the main looper while the checks' IO work posts back to it. */
    public static void settle() throws InterruptedException {
        // 150 rounds of idle plus a 10 ms sleep give background threads about 1.5 seconds of wall
        // time to post back; idle alone would only run what is already queued.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Grants exactly CallPermissions.requiredPermissions(), the same set
     * PermissionUtils.hasCallPermissions checks.
     */
    public static void grantCalls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CallPermissions.requiredPermissions());
    }

    /** A paused-then-resumed activity (the user back from the settings), looper settled. */
    public static void resume(ActivityController<?> controller) throws InterruptedException {
        // Pausing first is what makes onResume run again, and onResume is when the dialog rechecks
        // its permissions.
        controller.pause().resume();
        settle();
    }

    /** Shows the dialog with these arguments in a plain host activity. */
    public static PermissionDialogFragment show(ActivityController<? extends FragmentActivity> host, Bundle args)
            throws InterruptedException {
        PermissionDialogFragment dialog = new PermissionDialogFragment();
        dialog.setArguments(args);
        // Uses the same tag the first test looks the main screen's dialog up by.
        dialog.show(host.get().getSupportFragmentManager(), "permission_dialog");
        settle();
        return dialog;
    }

    public static Bundle args(String key, java.io.Serializable value) {
        Bundle args = new Bundle();
        // putSerializable carries both forms: a single PermissionType for show_for and an
        // ArrayList of them for show_for_list.
        args.putSerializable(key, value);
        return args;
    }

    @Test
    public void redialWithoutPermissionsOpensTheDialogWhichClosesOnResumeOnceAllAreGranted() throws Exception {
        // setup() drives the activity through create, start and resume, so the redial button is
        // laid out and clickable.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.efabRedialNumber).performClick();
        settle();
        PermissionDialogFragment dialog = (PermissionDialogFragment)
                main.get().getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertTrue(dialog.isVisible());
        // A MATCH_PARENT width means the dialog spans the screen instead of wrapping its content.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getDialog().getWindow().getAttributes().width);
        PermissionFragment rows = (PermissionFragment)
                dialog.getChildFragmentManager().findFragmentByTag("permission_fragment");
        // accessibilityPermissions is the overlay row and overlayPermissions the call row (see
        // PermissionFragmentTest.assertRows), so with nothing granted both rows show.
        assertEquals(View.VISIBLE, rows.binding.getRoot().getVisibility());
        assertEquals(View.VISIBLE, rows.binding.accessibilityPermissions.getVisibility());
        assertEquals(View.VISIBLE, rows.binding.overlayPermissions.getVisibility());

        // SELF_CHECK wants the call permissions and the overlay: the calls alone keep it open.
        grantCalls();
        // The resume check finds the overlay still missing, so the dialog stays added.
        resume(main);
        assertTrue(dialog.isAdded());
        ShadowSettings.setCanDrawOverlays(true);
        resume(main);
        // A null tag lookup proves the dialog was removed from the fragment manager, not merely
        // hidden.
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("permission_dialog"));
    }

    @Test
    public void showForClosesOnceItsOwnPermissionIsGranted() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // A CALL dialog ignores the overlay: allowing it first and resuming still leaves the
        // dialog open.
        PermissionDialogFragment calls = show(host, args("show_for", PermissionType.CALL));
        ShadowSettings.setCanDrawOverlays(true);
        resume(host);
        assertTrue(calls.isAdded());
        grantCalls();
        resume(host);
        assertFalse(calls.isAdded());

        // The overlay is turned off again so the OVERLAY dialog starts ungranted; the call
        // permissions stay granted and must not close it.
        ShadowSettings.setCanDrawOverlays(false);
        PermissionDialogFragment overlay = show(host, args("show_for", PermissionType.OVERLAY));
        resume(host);
        assertTrue(overlay.isAdded());
        ShadowSettings.setCanDrawOverlays(true);
        resume(host);
        assertFalse(overlay.isAdded());
    }

    @Test
    public void showForListClosesOnceAllAreGrantedAndRefusesSelfCheck() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PermissionDialogFragment both = show(host,
                args("show_for_list", new ArrayList<>(Arrays.asList(PermissionType.CALL, PermissionType.OVERLAY))));
        // With only the calls granted, the list's OVERLAY entry keeps the dialog open until the
        // next step.
        grantCalls();
        resume(host);
        assertTrue(both.isAdded());
        ShadowSettings.setCanDrawOverlays(true);
        resume(host);
        assertFalse(both.isAdded());

        // Refused both by the resume check and by the rows: on the main thread, so the app stops.
        List<Throwable> thrown = new ArrayList<>();
        // Swaps in a handler that records the exceptions instead of letting them end the test;
        // finally restores the previous handler even if show throws.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            show(host, args("show_for_list", new ArrayList<>(Arrays.asList(PermissionType.CALL, PermissionType.SELF_CHECK))));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // SELF_CHECK inside a list is refused rather than ignored: each of the two checks must
        // have thrown exactly once with that message.
        assertEquals(2, thrown.size());
        for (Throwable e : thrown) {
            assertEquals("Not allowed to pass this in list. Use single value constructor for this purpose", e.getMessage());
        }
    }
}
