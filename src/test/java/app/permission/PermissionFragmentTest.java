/*
 * Robolectric tests for PermissionFragment, the child that the dialog shown by
 * PermissionDialogTest.show holds under the tag permission_fragment. Each test opens a fresh host
 * through open(). The tests check which rows show for each show_for value, and what the call
 * button requests. They check which settings screen the overlay button opens, depending on what
 * the package manager can resolve. They also check how permissionTimer brings the user back once
 * the permission it waits for is granted.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.auto.redial.R;
import com.auto.redial.TestState;
import com.auto.redial.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PermissionDialogFragment;
import app.dialog.PermissionDialogTest;
import app.dialog.PermissionType;
import timer.PermissionMode;
import util.CallPermissions;

/** The rows, buttons and timer of the permission dialog's fragment. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {
    /**
     * The Application on which the shadows grant permissions, record started activities and
     * resolve intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned by every open(), so it always refers to the most recent host.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() {
        TestState.reset();
    }

    private PermissionFragment open(String key, java.io.Serializable value) throws InterruptedException {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PermissionDialogFragment dialog = PermissionDialogTest.show(host, PermissionDialogTest.args(key, value));
        // The fragment is looked up in the dialog's child manager, not the host's, since the
        // dialog places it there.
        return (PermissionFragment) dialog.getChildFragmentManager().findFragmentByTag("permission_fragment");
    }

    /** The overlay row (named accessibility) and the call row (named overlay). */
    private static void assertRows(PermissionFragment fragment, int overlayRow, int callRow) {
        // The root must be visible itself, or the row checks below would mean nothing.
        assertEquals(View.VISIBLE, fragment.binding.getRoot().getVisibility());
        assertEquals(overlayRow, fragment.binding.accessibilityPermissions.getVisibility());
        assertEquals(callRow, fragment.binding.overlayPermissions.getVisibility());
    }

    @Test
    public void rowsAndButtonsFollowShowForAndWhatIsGranted() throws Exception {
        // CALL and OVERLAY each show only their own row; a one-element list behaves like the
        // single value.
        assertRows(open("show_for", PermissionType.OVERLAY), View.VISIBLE, View.GONE);
        assertRows(open("show_for", PermissionType.CALL), View.GONE, View.VISIBLE);
        assertRows(open("show_for_list", new ArrayList<>(Arrays.asList(PermissionType.OVERLAY))), View.VISIBLE, View.GONE);

        // SELF_CHECK shows only what is still missing; a granted button says so and is disabled.
        ShadowSettings.setCanDrawOverlays(true);
        // With the overlay granted, SELF_CHECK hides the overlay row, while its button still reads
        // Granted and is disabled.
        PermissionFragment overlayGranted = open("show_for", PermissionType.SELF_CHECK);
        assertRows(overlayGranted, View.GONE, View.VISIBLE);
        assertFalse(overlayGranted.binding.accessibilityPermissionBtn.isEnabled());
        assertEquals("Granted", overlayGranted.binding.accessibilityPermissionBtn.getText().toString());
        assertEquals("Allow", overlayGranted.binding.overlayPermissionBtn.getText().toString());

        // The grants are swapped, overlay off and calls on, and the rows flip accordingly.
        ShadowSettings.setCanDrawOverlays(false);
        PermissionDialogTest.grantCalls();
        PermissionFragment callsGranted = open("show_for", PermissionType.SELF_CHECK);
        assertRows(callsGranted, View.VISIBLE, View.GONE);
        // The call button is disabled now that the call permissions are granted, while the overlay
        // button still offers Allow.
        assertFalse(callsGranted.binding.overlayPermissionBtn.isEnabled());
        assertEquals("Allow", callsGranted.binding.accessibilityPermissionBtn.getText().toString());
    }

    @Test
    public void callButtonRequestsWithCode12OrShowsTheRationale() throws Exception {
        PermissionFragment fragment = open("show_for", PermissionType.CALL);
        // overlayPermissionBtn is the call button; no rationale is due yet, so this tap requests
        // the permissions directly.
        fragment.binding.overlayPermissionBtn.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host.get()).getLastRequestedPermission();
        assertEquals(12, request.requestCode);
        assertArrayEquals(CallPermissions.requiredPermissions(), request.requestedPermissions);
        // The click also arms permissionTimer in CALL mode, so the timer then watches for these
        // grants.
        assertEquals(PermissionMode.CALL, fragment.permissionTimer.mode);

        // Once a rationale is due for CALL_PHONE, the next tap shows EasyPermissions' rationale
        // dialog instead of requesting.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        fragment.binding.overlayPermissionBtn.performClick();
        PermissionDialogTest.settle();
        DialogFragment rationale = (DialogFragment)
                host.get().getSupportFragmentManager().findFragmentByTag("RationaleDialogFragmentCompat");
        TextView message = rationale.getDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.rationale_call_permissions), message.getText().toString());
    }

    /**
     * Registers a settings activity that answers this exact intent, data included, so the
     * fragment's resolve check finds a target for it.
     */
    private void resolvable(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        // The chained assignment gives both the activity and its application the same package
        // name.
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void overlayButtonOpensThisAppsOverlaySettingsElseTheListElseSettings() throws Exception {
        View button = open("show_for", PermissionType.OVERLAY).binding.accessibilityPermissionBtn;
        // Nothing resolves yet, so the button falls back to the general settings screen and toasts
        // which setting to look for.
        button.performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("Please find and enable \"Draw over other apps\" setting for Auto Redial",
                ShadowToast.getTextOfLatestToast());

        // With the overlay list resolvable but no per-app page, the button opens the list without
        // data and shows the generic overlay toast.
        resolvable(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        button.performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, list.getAction());
        assertNull(list.getData());
        assertEquals(app.getString(R.string.toast_enable_overlay_permission), ShadowToast.getTextOfLatestToast());

        // The per-app page carries package:<this app> as data; once it also resolves, it is
        // preferred over the list.
        Uri page = Uri.parse("package:" + app.getPackageName());
        resolvable(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page));
        button.performClick();
        assertEquals(page, shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void timerBringsTheUserBackOnceItsModeIsGranted() throws Exception {
        PermissionFragment fragment = open("show_for", PermissionType.SELF_CHECK);
        // accessibilityPermissionBtn is the overlay button; its click arms the timer in OVERLAY
        // mode and starts a settings activity, which is cleared so only the timer's own start is
        // seen later.
        fragment.binding.accessibilityPermissionBtn.performClick();
        shadowOf(app).clearNextStartedActivities();
        // Waiting for the overlay, the call permissions do not count.
        PermissionDialogTest.grantCalls();
        // Three seconds of ticks with only the calls granted start nothing and leave the mode at
        // OVERLAY.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(PermissionMode.OVERLAY, fragment.permissionTimer.mode);

        // Tapping the call button switches the timer to CALL mode, and since the calls are already
        // granted, one second of ticks is enough for it to act.
        fragment.binding.overlayPermissionBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP together with SINGLE_TOP returns to the existing MainActivity instead of
        // stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        // The timer stops waiting once it has brought the user back.
        assertEquals(PermissionMode.NONE, fragment.permissionTimer.mode);
    }
}
