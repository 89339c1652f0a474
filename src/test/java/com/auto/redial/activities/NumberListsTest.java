/*
 * Drives the lists screen and its editor under Robolectric and checks three things: what the rows
 * show, what ends up in the database, and which intents or toasts follow. setUp resets the shared
 * state, starts the lists screen and keeps its view model's source as db, so rows written here are
 * the rows the screen shows. Tests seed data through addList on one background thread. They then
 * poll with waitUntil, which idles the main looper between checks so that queued UI updates run
 * before rows() reads the RecyclerView. Every position-based click needs a prior rows() call,
 * because children exist only after that layout pass.
 */
package com.auto.redial.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.auto.redial.AppStart;
import com.auto.redial.FloatingViewCallService;
import com.auto.redial.R;
import com.auto.redial.TestState;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.ads2.RewardAdManager;
import app.floatingview.PrefsAccess;
import app.redial.calls.NumbersSource;
import lists.NumberList;
import model.CallSettings;
import model.DialItem;
import storage.NumberEntity;

/** The lists screen, the list editor and calling a whole list, on the app's own Koin/Room database. */
@RunWith(RobolectricTestRunner.class)
public class NumberListsTest {
    /**
     * One thread shared by all tests for database work, so io calls run one at a time in
     * submission order and a list's inserts and its count update are never interleaved with other
     * writes.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityNumbersList screen;
    /**
     * The screen's own data source, so writes through it reach the rows that the tests wait for.
     */
    private NumbersSource db;

    @Before
    public void setUp() {
        // Runs before the activity is created, so whatever it clears is already cleared when the
        // screen starts.
        TestState.reset();
        screen = (ActivityNumbersList) AppStart.start(new Intent(app, ActivityNumbersList.class));
        db = screen.getViewModel().source;
    }

    // Room refuses the main (test) thread.
    private static <T> T io(Callable<T> work) throws Exception {
        // Blocks the test thread until the work is done. An exception thrown inside the work comes
        // back here wrapped in ExecutionException, so a failed insert fails the test.
        return IO.submit(work).get();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 times with a 10 ms sleep, about 3 seconds. Each round idles the main
        // looper so results posted from the background thread can reach the views.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a condition still false at the end fails the test
        // instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    private long addList(String name, String... numbers) throws Exception {
        return io(() -> {
            // The list is inserted first so that its generated id can tag each number below.
            long id = db.listDao.insert(new NumberList(name, "0", 0L));
            for (String number : numbers) {
                db.dao.insert(new NumberEntity(number, "", 0L, id));
            }
            // Runs once, after every number is in, so the count is computed over the complete set.
            db.updateCount(id);
            return id;
        });
    }

    private List<String> rows(Activity activity, int recyclerId, int textId) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // A RecyclerView has no child views until it is measured and laid out. The fixed 1000x2000
        // box gives room for the at most three rows these tests create, and rows outside it would
        // not be read.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        List<String> out = new ArrayList<>();
        // Children are read in their layout order, which is the order the tests compare, e.g. [c,
        // b, a] after a descending sort.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            out.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private void clickRow(int position, int buttonId) {
        RecyclerView recycler = screen.findViewById(R.id.recyclerView);
        // The position is a child index. It matches a row only after a rows() layout pass, which
        // is why each caller runs listNames() first.
        recycler.getChildAt(position).findViewById(buttonId).performClick();
    }

    private List<String> listNames() {
        return rows(screen, R.id.recyclerView, R.id.listName);
    }

    @Test
    public void addListDialogNeedsANameThenSavesTheListAndShowsTheRewardAd() throws Exception {
        // Goes through the screen's lazy delegate to reach the same RewardAdManager the screen
        // uses, then waits until its ad has loaded.
        RewardAdManager ads = (RewardAdManager) screen.syncLazyValue$delegate.getValue();
        waitUntil(() -> ads.loadedAd != null);
        // A one-element array, so the anonymous callback can flip it.
        boolean[] shown = {false};
        ads.loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        screen.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.addNumberDialogEditText);

        // Saving with an empty name must keep the dialog open, show the required error and not
        // show the ad. The ad appears only after a valid save.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.message_required), String.valueOf(name.getError()));
        assertTrue(dialog.isShowing());
        assertFalse(shown[0]);

        name.setText("Work");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shown[0]);
        // The new row arrives asynchronously, so it is polled for. A new list shows a count of 0.
        waitUntil(() -> listNames().equals(Arrays.asList("Work")));
        assertEquals(app.getString(R.string.list_count, "0"), rows(screen, R.id.recyclerView, R.id.listCount).get(0));
    }

    @Test
    public void deleteRemovesTheListAndItsNumbersFromScreenAndDatabase() throws Exception {
        // Old gets one number so the test can check that deleting the list also deletes its
        // numbers.
        long id = addList("Old", "111");
        addList("Keep");
        waitUntil(() -> listNames().size() == 2);
        // The row is found by name, not by position, because the display order follows the sort
        // setting.
        clickRow(listNames().indexOf("Old"), R.id.listDelete);
        waitUntil(() -> listNames().equals(Arrays.asList("Keep")));
        // The deleted list's id counts 0 numbers only if its numbers were removed too.
        assertEquals(0, (int) io(() -> db.dao.count(id)));
    }

    @Test
    public void sortFlipsTheFlagAndOrdersTheListsByNameBothWays() throws Exception {
        // Inserted out of order, so neither sort direction can pass just because of insertion
        // order.
        addList("b");
        addList("a");
        addList("c");
        waitUntil(() -> listNames().size() == 3);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.sortAscending));
        // Each press flips the stored flag. The default passed to getBoolean is the opposite of
        // the expected value, so a flag that was never written fails the check.
        assertFalse(PrefsAccess.getPrefs().prefs.getBoolean("key_sort_contacts_list_asc", true));
        waitUntil(() -> listNames().equals(Arrays.asList("c", "b", "a")));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.sortAscending));
        assertTrue(PrefsAccess.getPrefs().prefs.getBoolean("key_sort_contacts_list_asc", false));
        waitUntil(() -> listNames().equals(Arrays.asList("a", "b", "c")));
    }

    @Test
    public void backClosesTheScreen() {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The navigation button is found by type, and every ImageButton in the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editorShowsTheListAddsValidatedNumbersAndTheCountFollows() throws Exception {
        long id = addList("Family", "111");
        waitUntil(() -> listNames().size() == 1);
        clickRow(0, R.id.listEdit);
        // Robolectric only records the intent the edit button started; the test launches the
        // editor from it by hand.
        Intent open = shadowOf(app).getNextStartedActivity();
        // The default of -1 means a missing extra fails instead of matching some id.
        assertEquals(id, open.getLongExtra("key_list_id", -1));
        ActivityNumbersListEdit editor = (ActivityNumbersListEdit) AppStart.start(open);
        assertEquals("Family", ((Toolbar) editor.findViewById(R.id.toolbar)).getTitle());
        waitUntil(() -> rows(editor, R.id.recyclerViewEdit, R.id.numberText).equals(Arrays.asList("111")));

        editor.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the add dialog is the editor's first fragment.
        DialogFragment fragment = (DialogFragment) editor.getSupportFragmentManager().getFragments().get(0);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        // nameLayout wraps the field that editText_name fills, and the test treats that field as
        // the number. editText takes the extension, which numberExt shows later.
        TextInputLayout numberLayout = dialog.findViewById(R.id.nameLayout);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.message_required), String.valueOf(numberLayout.getError()));
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.editText_name)).setText("222");
        ((TextView) dialog.findViewById(R.id.editText)).setText("9");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // 222 follows 111, so the new number is appended after the existing one, and the extension
        // is checked on that second row.
        waitUntil(() -> rows(editor, R.id.recyclerViewEdit, R.id.numberText).equals(Arrays.asList("111", "222")));
        assertEquals("9", rows(editor, R.id.recyclerViewEdit, R.id.numberExt).get(1));
        // The lists screen stays alive behind the editor, so its count must move from 1 to 2
        // without reopening it.
        waitUntil(() -> rows(screen, R.id.recyclerView, R.id.listCount).equals(Arrays.asList(app.getString(R.string.list_count, "2"))));
    }

    @Test
    public void editorRowDeleteRemovesTheNumberAndTheCountFollows() throws Exception {
        long id = addList("Family", "111", "222");
        ActivityNumbersListEdit editor = (ActivityNumbersListEdit) AppStart.start(
                new Intent(app, ActivityNumbersListEdit.class).putExtra("key_list_id", id).putExtra("key_list_name", "Family"));
        waitUntil(() -> rows(editor, R.id.recyclerViewEdit, R.id.numberText).size() == 2);
        ((RecyclerView) editor.findViewById(R.id.recyclerViewEdit)).getChildAt(0).findViewById(R.id.numberDelete).performClick();
        waitUntil(() -> rows(editor, R.id.recyclerViewEdit, R.id.numberText).equals(Arrays.asList("222")));
        waitUntil(() -> listNames().size() == 1 && rows(screen, R.id.recyclerView, R.id.listCount).get(0).equals(app.getString(R.string.list_count, "1")));
    }

    @Test
    public void contactPickFillsTheNumberField() throws Exception {
        long id = addList("Family");
        ActivityNumbersListEdit editor = (ActivityNumbersListEdit) AppStart.start(
                new Intent(app, ActivityNumbersListEdit.class).putExtra("key_list_id", id));
        editor.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) editor.getSupportFragmentManager().getFragments().get(0)).getDialog();
        TextInputLayout numberLayout = dialog.findViewById(R.id.nameLayout);
        // Clicking the layout's end icon must start a pick request for a result.
        numberLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri contact = Uri.parse("content://com.android.contacts/data/7");
        // Robolectric's resolver returns this cursor for the contact URI. Only moveToFirst,
        // getString and close are overridden, and getString gives the same text for every column.
        shadowOf(app.getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "555 0100";
            }

            @Override
            public void close() {
            }
        });
        // The field is checked straight after, with no looper idle, so the result must be applied
        // during receiveResult.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("555 0100", ((TextView) dialog.findViewById(R.id.editText_name)).getText().toString());
    }

    @Test
    public void callingAnEmptyListShowsTheEmptyPrompt() throws Exception {
        addList("Empty");
        waitUntil(() -> listNames().size() == 1);
        clickRow(0, R.id.listCall);
        // Polled for, because the toast may appear only after pending work runs.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.list_is_empty), ShadowToast.getTextOfLatestToast());
        // An empty list must start no call service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void callingMoreThanTwoNumbersUnsubscribedOpensThePurchaseScreen() throws Exception {
        // Three numbers and no subscription flag stored, so the call must go to the purchase
        // screen.
        addList("Big", "1", "2", "3");
        waitUntil(() -> listNames().size() == 1);
        clickRow(0, R.id.listCall);
        // peek leaves the intent in the queue, so the get on the next line can read it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(InAppPurchaseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void callingAnAllowedListStartsTheServiceWithEveryNumberInOrderAndTheSettings() throws Exception {
        // commit() rather than apply(), so every value is stored before the call click reads it.
        PrefsAccess.getPrefs().prefs.edit().putBoolean("is_subscribed", true).putInt("key_call_interval", 25)
                .putBoolean("key_is_dual_sim_active", true).putInt("key_selected_sim", 1)
                .putBoolean("key_is_auto_end_call_active", true).putInt("key_auto_end_call_after_time_format", 0)
                .putInt("key_auto_end_call_after", 40).putBoolean("key_is_speaker_on", true)
                .putBoolean("key_is_mic_muted", true).putInt("key_num_calls", 4).commit();
        // The numbers are not in sorted order, so the check below proves the service gets them in
        // insertion order.
        addList("Big", "30", "10", "20");
        waitUntil(() -> listNames().size() == 1);
        clickRow(0, R.id.listCall);
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatingViewCallService.class.getName(), service.getComponent().getClassName());
        CallSettings settings = (CallSettings) service.getSerializableExtra("caller_model");
        List<String> numbers = new ArrayList<>();
        for (DialItem item : settings.dialItems) {
            numbers.add(item.number);
        }
        assertEquals(Arrays.asList("30", "10", "20"), numbers);
        // Each stored value maps to one field: key_num_calls 4 to numberOfCalls, key_call_interval
        // 25 to callInterval, key_selected_sim 1 to selectedSim, key_auto_end_call_after 40 to
        // autoEndCallAfter, the time format 0, and the four flags true.
        assertEquals(Arrays.asList(4, 25, true, 1, true, 0, 40, true, true), Arrays.asList(settings.numberOfCalls, settings.callInterval,
                settings.isDualSimActive, settings.selectedSim, settings.isAutoEndCallActive,
                settings.autoEndCallAfterTimeFormat, settings.autoEndCallAfter, settings.isSpeakerOn, settings.isMicMuted));
    }
}
