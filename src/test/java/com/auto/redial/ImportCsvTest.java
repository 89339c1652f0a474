/*
 * Drives the CSV import of the numbers-list screen end to end under Robolectric. openDialog grants
 * storage and opens the import dialog from the menu, the tests fill it in or pick a file through
 * it, and clickOk submits. awaitToast then waits for the import, which runs off the main thread,
 * to report. Results are checked by reading the screen's own database with raw SQL through query.
 * Every test starts from TestState.reset and a fresh screen, so nothing one import stored is seen
 * by the next, and a last test covers the separate picker test screen.
 */
package com.auto.redial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.redial.activities.ActivityNumbersList;
import com.auto.redial.activities.TestActivity;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.model.MediaFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.FilePickerDialogFragment;
import pub.devrel.easypermissions.RationaleDialogFragmentCompat;
import callbacks.ActivityCallback;
import g.m_2;

/** Import CSV on the lists screen (menu, dialog, picker, import) and the picker test screen. */
@RunWith(RobolectricTestRunner.class)
public class ImportCsvTest {
    /**
     * Read and write storage, granted together by openDialog; index 1, the write permission, is
     * the one whose rationale flag the permission test switches.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityNumbersList screen;

    @Before
    public void setUp() {
        TestState.reset();
        // The reset comes first so prefs stored by an earlier test cannot steer how the screen
        // starts.
        screen = (ActivityNumbersList) AppStart.start(new Intent(app, ActivityNumbersList.class));
    }

    /**
     * Granting both permissions first makes the menu item go straight to the dialog instead of a
     * rationale or a permission request.
     */
    private FilePickerDialogFragment openDialog() {
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(screen).clickMenuItem(R.id.importCsv);
        // Showing a dialog fragment commits a transaction that runs on the main looper, so without
        // idling the tag lookup would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (FilePickerDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog_import_csv");
    }

    /**
     * Presses the dialog's positive button and idles, so the work the click posts, such as
     * validation toasts or the start of the import, has run before the caller asserts.
     */
    private static void clickOk(FilePickerDialogFragment dialog) {
        ((m_2) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until a toast shows (the import runs on IO) and returns its text. */
    private static String awaitToast() throws InterruptedException {
        // Waits at most about 5 seconds (500 rounds of 10 ms) and stops at the first toast of the
        // test, so it returns null and the caller's assert fails if the import never reports.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private List<String> query(String sql, Object... args) {
        List<String> out = new ArrayList<>();
        // Runs raw SQL on the database behind the screen's view model and returns column 0 of
        // every row as a string; arguments are bound as given, so a count is passed as the string
        // "3".
        try (Cursor c = screen.getViewModel().source.listDao.db.getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    private static View findText(View view, String text) {
        // contentEquals compares whatever CharSequence the TextView holds, styled or not, against
        // the exact text; a partial match does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth-first; the instanceof check in the loop condition ends at once for views
        // that are not groups, and null comes back when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void importPicksCsvAndStoresItsPhoneNumbersInANewList() throws Exception {
        // Two rows hold three phone-like values; the names, the word hello and the e-mail address
        // must not be imported.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "clients.csv"))) {
            w.write("Ann,+1 555 123 4567,hello\nBob,0123456789,x@y.com,(555) 987-6543\n");
        }
        // A non-CSV file in the same folder checks that the picker lists only CSV files.
        new File(dir, "notes.txt").createNewFile();
        FilePickerDialogFragment dialog = openDialog();
        // The pick button starts the picker for a result, and that request is played out by
        // building the picker activity from the same intent.
        dialog.pickButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.filepicker_list);
        assertNull(findText(rows, "notes.txt"));
        ((View) findText(rows, "clients.csv").getParent().getParent()).performClick();
        assertTrue(picker.isFinishing());
        // Passing the original request intent lets the screen match the result to its request
        // code.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("clients.csv", dialog.selectedNameView.getText().toString());
        clickOk(dialog);

        // The success toast is awaited first because the rows are written off the main thread; by
        // then the progress dialog must already be dismissed.
        assertEquals(app.getString(R.string.import_success), awaitToast());
        assertFalse(screen.progressDialog.isShowing());
        // No name was typed, so a single list named clients with count 3 shows that the list takes
        // its name from the file name without .csv.
        List<String> ids = query("SELECT id FROM table_num_list WHERE name = ? AND count = ?", "clients", "3");
        assertEquals(1, ids.size());
        // Ordering by num_id gives insertion order, which must follow the order of the values in
        // the file.
        assertEquals(Arrays.asList("+1 555 123 4567", "0123456789", "(555) 987-6543"),
                query("SELECT num FROM table_num WHERE list_id = ? ORDER BY num_id", ids.get(0)));
    }

    @Test
    public void importDialogKeepsOpenUntilNameAndFileAreGiven() {
        FilePickerDialogFragment dialog = openDialog();
        // With neither a name nor a file, OK sets a required error on the name field.
        clickOk(dialog);
        assertEquals(app.getString(R.string.message_required), String.valueOf(dialog.nameLayout.getError()));
        dialog.nameInput.setText("Mine");
        // With a name but no file, a toast asks for a file, the dialog stays open and the progress
        // dialog is never created, so no import started.
        clickOk(dialog);
        assertEquals(app.getString(R.string.message_select_file), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        assertNull(screen.progressDialog);
    }

    @Test
    public void importWithoutStoragePermissionsExplainsOrAsksForThem() {
        // When the rationale should be shown for the write permission, the menu opens the
        // rationale dialog and makes no system request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        shadowOf(screen).clickMenuItem(R.id.importCsv);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(RationaleDialogFragmentCompat.TAG));
        assertNull(shadowOf(screen).getLastRequestedPermission());

        // Without the rationale, the system request goes out with request code 9 for both
        // permissions, and the import dialog stays closed while permissions are missing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], false);
        shadowOf(screen).clickMenuItem(R.id.importCsv);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(9, request.requestCode);
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("dialog_import_csv"));
    }

    @Test
    public void unreadableFileShowsTheFailureToastAndClosesTheProgress() throws Exception {
        // Calls the import callback directly with a name and a path that does not exist, skipping
        // the dialog.
        new ActivityCallback(screen, 3).onResult("Broken", new File(app.getFilesDir(), "missing.csv").getPath());
        assertEquals(app.getString(R.string.import_failed), awaitToast());
        assertFalse(screen.progressDialog.isShowing());
        // No list row named Broken means a failed read stores nothing, not even an empty list.
        assertTrue(query("SELECT id FROM table_num_list WHERE name = ?", "Broken").isEmpty());
    }

    @Test
    public void testScreenToastsWhenThePickedFileIsMissing() {
        // Setting up the test screen starts the picker for a result with request code 3 right
        // away.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(test).getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        File missing = new File(app.getFilesDir(), "gone.csv");
        // The returned MediaFile points at a file that was never written, the case the screen must
        // report with a toast.
        ArrayList<MediaFile> files = new ArrayList<>(Arrays.asList(new MediaFile(missing.getName(), Uri.fromFile(missing), missing.getPath())));
        shadowOf(test).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", files));
        assertEquals("The specified file was not found", ShadowToast.getTextOfLatestToast());
    }
}
