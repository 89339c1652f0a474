/*
 * Exercises the main redial screen on Robolectric: settings controls restored from and written to
 * shared prefs, the redial button's permission and input checks, the service start with a
 * CallSettings payload, the menu, help, contact picking and a manufacturer-specific permission
 * dialog. Every test resets shared state, then builds the activity with start(), which runs the
 * lifecycle and drains the main looper so posted work has finished before assertions. Preferences
 * are read through the same PrefsAccess object the screen writes to, so each saved change is
 * visible at once. Permissions are granted per test through the application shadow, and started
 * activities and services are read from that same shadow.
 */
package com.auto.redial.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.auto.redial.FloatingViewCallService;
import com.auto.redial.R;
import com.auto.redial.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import app.dialog.PermissionDialogFragment;
import app.dialog.PermissionType;
import app.floatingview.PrefsAccess;
import binding.ContentMainBinding;
import model.CallSettings;
import util.CallPermissions;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestState.reset();
        app = RuntimeEnvironment.getApplication();
        // This is the same preferences object the screen saves into, so writes show up here
        // without reopening anything.
        prefs = PrefsAccess.getPrefs().prefs;
    }

    private MainActivity start() {
        // setup() runs create, start and resume; idling afterwards runs anything the screen posted
        // during startup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ContentMainBinding content(MainActivity activity) {
        return activity.binding.contentMain;
    }

    @Test
    public void settingsAreRestoredFromPrefs() {
        // Every control value is stored before the screen starts so that a single start has to
        // restore all of them.
        prefs.edit().putInt("key_num_calls", 5).putInt("key_call_interval", 300)
                .putInt("key_auto_end_call_after", 20).putBoolean("key_is_dual_sim_active", true)
                .putBoolean("key_is_auto_end_call_active", true).putInt("key_selected_sim", 1)
                .putInt("key_auto_end_call_after_time_format", 0).commit();
        ContentMainBinding c = content(start());
        assertEquals("5", c.tvNumberOfAttempts.getText().toString());
        assertEquals("300", c.tvIntervalInSeconds.getText().toString());
        assertEquals("20", c.tvAutoEndCall.getText().toString());
        assertTrue(c.switchDualSim.isChecked());
        assertEquals(View.VISIBLE, c.simChipGroup.getVisibility());
        assertTrue(c.switchAutoEndCall.isChecked());
        assertEquals(View.VISIBLE, c.autoEndCallLayout.getVisibility());
        // Chip selection is zero-based: stored sim 1 checks the second chip, and the chip test
        // below shows chip 1 saving 0.
        assertTrue(c.chipSim2.isChecked());
        assertEquals(0, c.spinnerTimeFormat.getSelectedItemPosition());
    }

    @Test
    public void plusMinusButtonsSaveAtOnce() {
        ContentMainBinding c = content(start());
        // Two increments and one decrement leave 2, so the attempt count started from 1.
        c.ibMoreCallAttempts.performClick();
        c.ibMoreCallAttempts.performClick();
        c.ibFewerCallAttempts.performClick();
        assertEquals(2, prefs.getInt("key_num_calls", -1));
        // The interval starts at 10: one increment saves 11, then two decrements save 9, each tap
        // writing straight away.
        c.ibMoreInterval.performClick();
        assertEquals(11, prefs.getInt("key_call_interval", -1));
        c.ibFewerInterval.performClick();
        c.ibFewerInterval.performClick();
        assertEquals(9, prefs.getInt("key_call_interval", -1));
        // Auto-end follows the same pattern from 10: 11, then 9.
        c.ibMoreAutoEndAfter.performClick();
        assertEquals(11, prefs.getInt("key_auto_end_call_after", -1));
        c.ibFewerAutoEndAfter.performClick();
        c.ibFewerAutoEndAfter.performClick();
        assertEquals(9, prefs.getInt("key_auto_end_call_after", -1));
    }

    @Test
    public void draggingSavesWhenTheTouchEnds() {
        ContentMainBinding c = content(start());
        // setProgress alone must not save; the check just below confirms that no attempts key was
        // written.
        c.sbNumberOfAttempts.setProgress(41);
        c.sbIntervalInSeconds.setProgress(4000);
        c.sbAutoEndCall.setProgress(300);
        assertFalse(prefs.contains("key_num_calls"));
        for (SeekBar bar : new SeekBar[]{c.sbNumberOfAttempts, c.sbIntervalInSeconds, c.sbAutoEndCall}) {
            // The stop-tracking callback is called directly to play the end of a drag, which is
            // when each bar saves.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        }
        // The attempts bar stores its progress plus one (41 becomes 42), while interval and
        // auto-end store the raw progress.
        assertEquals(42, prefs.getInt("key_num_calls", -1));
        assertEquals(4000, prefs.getInt("key_call_interval", -1));
        assertEquals(300, prefs.getInt("key_auto_end_call_after", -1));
    }

    @Test
    public void switchesSaveAndShowTheirSections() {
        ContentMainBinding c = content(start());
        // The switch is marked pressed before it changes, as a touch would leave it.
        c.switchDualSim.setPressed(true);
        c.switchDualSim.setChecked(true);
        assertTrue(prefs.getBoolean("key_is_dual_sim_active", false));
        assertEquals(View.VISIBLE, c.simChipGroup.getVisibility());
        c.switchDualSim.setChecked(false);
        assertFalse(prefs.getBoolean("key_is_dual_sim_active", true));
        assertEquals(View.GONE, c.simChipGroup.getVisibility());
        c.switchAutoEndCall.setChecked(true);
        assertTrue(prefs.getBoolean("key_is_auto_end_call_active", false));
        assertEquals(View.VISIBLE, c.autoEndCallLayout.getVisibility());
        c.switchAutoEndCall.setChecked(false);
        assertEquals(View.GONE, c.autoEndCallLayout.getVisibility());
    }

    @Test
    public void spinnerAndChipsSaveTheChoice() {
        ContentMainBinding c = content(start());
        c.spinnerTimeFormat.setSelection(0);
        // The spinner delivers its selection through a posted callback, so the looper has to be
        // drained before the saved value can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt("key_auto_end_call_after_time_format", -1));
        c.chipSim2.performClick();
        assertEquals(1, prefs.getInt("key_selected_sim", -1));
        c.chipSim1.performClick();
        assertEquals(0, prefs.getInt("key_selected_sim", -1));
    }

    @Test
    public void simNamesComeFromActiveSubscriptionsOnResume() {
        // Reading active subscriptions requires this permission; without it the chips would keep
        // their default labels.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        SubscriptionManager manager = app.getSystemService(SubscriptionManager.class);
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The subscriptions are set only after the first resume, so only the pause and resume that
        // follow can load them onto the chips in order.
        shadowOf(manager).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setDisplayName("Home").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setDisplayName("Work").buildSubscriptionInfo());
        controller.pause().resume();
        ContentMainBinding c = content(controller.get());
        assertEquals("Home", c.chipSim1.getText().toString());
        assertEquals("Work", c.chipSim2.getText().toString());
    }

    @Test
    public void redialWithoutPermissionShowsThePermissionDialog() {
        // No call permissions are granted here, so the tap opens the permission dialog with
        // SELF_CHECK, and no service starts.
        MainActivity activity = start();
        content(activity).etPhoneNumber.setText("123");
        content(activity).efabRedialNumber.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionDialogFragment dialog = (PermissionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertEquals(PermissionType.SELF_CHECK, dialog.getArguments().getSerializable("show_for"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void redialWithAnEmptyNumberShowsTheFieldError() {
        // With permissions granted, the empty number field is what now blocks the call and shows
        // the field error.
        shadowOf(app).grantPermissions(CallPermissions.requiredPermissions());
        MainActivity activity = start();
        content(activity).efabRedialNumber.performClick();
        assertEquals(activity.getString(R.string.error_phone_number), content(activity).tilPhoneNumber.getError());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void redialStartsTheServiceWithTheSettingsAndOpensHome() {
        shadowOf(app).grantPermissions(CallPermissions.requiredPermissions());
        // Every setting differs from its default, so each CallSettings field checked below shows
        // that it was read from prefs.
        prefs.edit().putInt("key_num_calls", 3).putInt("key_call_interval", 25)
                .putInt("key_auto_end_call_after", 40).putBoolean("key_is_dual_sim_active", true)
                .putBoolean("key_is_auto_end_call_active", true).putInt("key_selected_sim", 1)
                .putInt("key_auto_end_call_after_time_format", 0).putBoolean("key_is_mic_muted", true)
                .putBoolean("key_is_speaker_on", true).commit();
        MainActivity activity = start();
        // Activities started during startup are dropped so that the next one found is the home
        // screen opened after redialing.
        shadowOf(app).clearNextStartedActivities();
        content(activity).etPhoneNumber.setText("5551234");
        // The country code field ends up in the dial item's extension field.
        content(activity).etCountryCode.setText("77");
        content(activity).efabRedialNumber.performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatingViewCallService.class.getName(), service.getComponent().getClassName());
        CallSettings s = (CallSettings) service.getSerializableExtra("caller_model");
        assertEquals(1, s.dialItems.size());
        assertEquals("5551234", s.dialItems.get(0).number);
        assertEquals("77", s.dialItems.get(0).extension);
        assertEquals(25, s.callInterval);
        assertEquals(3, s.numberOfCalls);
        assertTrue(s.isDualSimActive);
        assertEquals(1, s.selectedSim);
        assertTrue(s.isAutoEndCallActive);
        assertEquals(0, s.autoEndCallAfterTimeFormat);
        assertEquals(40, s.autoEndCallAfter);
        assertTrue(s.isMicMuted);
        assertTrue(s.isSpeakerOn);
        // After the service starts, the user is sent to the home screen.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void callOptionsRowsToggleAndSave() {
        MainActivity activity = start();
        // The settings menu item opens the call-options dialog under the SettingsDialog tag.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("SettingsDialog");
        // Each row toggles its option once: mic and speaker go from off to on, while wake lock
        // goes from on to off.
        options.getDialog().findViewById(R.id.mic_row).performClick();
        options.getDialog().findViewById(R.id.speaker_row).performClick();
        options.getDialog().findViewById(R.id.wake_lock_row).performClick();
        assertTrue(prefs.getBoolean("key_is_mic_muted", false));
        assertTrue(prefs.getBoolean("key_is_speaker_on", false));
        // The fallback is true, so false proves a write; tapping once turned wake lock off, so it
        // had been on.
        assertFalse(prefs.getBoolean("key_is_wake_lock", true));
    }

    @Test
    public void numbersListMenuNeedsTheCallPermissions() {
        MainActivity activity = start();
        shadowOf(app).clearNextStartedActivities();
        // Without call permissions the menu item shows the permission dialog and starts nothing.
        shadowOf(activity).clickMenuItem(R.id.action_numbers_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("permission_dialog") != null);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Once permissions are granted, the same menu item opens the numbers list.
        shadowOf(app).grantPermissions(CallPermissions.requiredPermissions());
        shadowOf(activity).clickMenuItem(R.id.action_numbers_list);
        assertEquals(ActivityNumbersList.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** AppVersionChecker knows nothing newer and the review flag is off: the start opens nothing. */
    @Test
    public void startRequestsNoReviewAndNoUpdateWithTheFlagOff() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        start();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Review requests are counted by log lines under the PlayCore tag; none is expected here.
        assertEquals(0, ShadowLog.getLogsForTag("PlayCore").stream()
                .filter(log -> log.msg.contains("requestInAppReview")).count());
    }

    @Test
    public void helpButtonShowsTheHelpText() {
        MainActivity activity = start();
        content(activity).btnHelp.performClick();
        // The help button builds an AlertDialog whose message is the help string.
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(activity.getString(R.string.help_message),
                ((TextView) help.findViewById(android.R.id.message)).getText().toString());
    }

    /** Answers the picked phone rows: data/1 has a number, any other row has none. */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The cursor carries the projected columns and gets one single-value row for data/1,
            // so the screen's query must ask for one column; other rows come back empty.
            MatrixCursor cursor = new MatrixCursor(columns);
            if (uri.getLastPathSegment().equals("1")) {
                cursor.addRow(new Object[]{"+15550100"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /**
     * Taps the phone field's start icon, which starts a pick for result, then answers it with the
     * given code and a data URI for that row.
     */
    private static void pick(MainActivity activity, int resultCode, String row) {
        content(activity).tilPhoneNumber.findViewById(R.id.text_input_start_icon).performClick();
        Intent launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, launched.getAction());
        shadowOf(activity).receiveResult(launched, resultCode,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/" + row)));
    }

    @Test
    public void pickingAContactFillsTheNumberOrShowsAnError() {
        // Registering under the contacts authority routes the picked URI's query to
        // ContactsProvider.
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        MainActivity activity = start();
        ContentMainBinding c = content(activity);
        // A cancelled pick leaves the field empty and sets no error, even though row 1 has a
        // number.
        pick(activity, Activity.RESULT_CANCELED, "1");
        assertEquals("", c.etPhoneNumber.getText().toString());
        assertNull(c.tilPhoneNumber.getError());
        pick(activity, Activity.RESULT_OK, "1");
        assertEquals("+15550100", c.etPhoneNumber.getText().toString());
        // Row 2 returns an empty cursor, so no number can be read and the field shows the contact
        // error.
        pick(activity, Activity.RESULT_OK, "2");
        assertEquals(activity.getString(R.string.message_unable_to_read_contact), c.tilPhoneNumber.getError());
    }

    private AlertDialog miuiDialog() {
        // The manufacturer is overwritten by reflection to the value the screen checks for before
        // it shows this dialog.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        start();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void miuiDialogShowsOnXiaomiUntilTicked() {
        // With the default manufacturer no dialog is shown.
        start();
        assertNull(ShadowDialog.getLatestDialog());
        AlertDialog dialog = miuiDialog();
        assertTrue(dialog.isShowing());
        // Ticking the box saves key_should_show_miui_dialog as true, after which a later start
        // shows no dialog.
        dialog.findViewById(R.id.dontAskCheckBox).performClick();
        assertTrue(prefs.getBoolean("key_should_show_miui_dialog", false));
        // Clearing the recorded dialogs means a non-null result after the next start could only
        // come from a new dialog.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void miuiGivePermissionsOpensTheEditorElseAppDetails() {
        AlertDialog dialog = miuiDialog();
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Activity resolution is not checked yet, so the first tap's editor intent is recorded as
        // started.
        assertEquals("miui.intent.action.APP_PERM_EDITOR", shadowOf(app).getNextStartedActivity().getAction());
        // From here on, starting an intent that no activity resolves fails, so the editor intent
        // fails and the screen falls back to app details, which resolves through the info added
        // below.
        shadowOf(app).checkActivities(true);
        Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.fromParts("package", app.getPackageName(), null));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, info);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(details.getAction(), shadowOf(app).getNextStartedActivity().getAction());
    }
}
