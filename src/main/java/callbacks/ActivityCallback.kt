/*
 * Turns a dialog's two-string result into an action on the screen that opened the dialog, chosen
 * by kind, with activity cast to that screen. Any kind other than 3 is taken to be the edit
 * screen, so an activity that does not match its kind fails with ClassCastException.
 */
package callbacks

import android.app.ProgressDialog
import androidx.lifecycle.lifecycleScope
import app.ui.loadNumbersWithProgress
import com.auto.redial.R
import com.auto.redial.activities.ActivityNumbersList
import com.auto.redial.activities.ActivityNumbersListEdit
import helper.DialogHelper
import importing.ImportParams
import kotlinx.coroutines.launch

/**
 * Dialog results of the list screens. Kind 3 (ActivityNumbersList): import the file at [second]
 * into a new list named [first] behind a progress dialog. Kind 4 (ActivityNumbersListEdit): add
 * number [first] with extension [second] to the open list.
 */
class ActivityCallback(private val activity: Any, private val kind: Int) : DialogHelper {
    override fun onResult(first: String, second: String) {
        if (kind == 3) {
            val screen = activity as ActivityNumbersList
            // The dialog is kept on the screen as progressDialog, so it stays reachable after this
            // call returns; it is made non-cancelable before it is shown.
            screen.progressDialog = ProgressDialog(screen).apply {
                setMessage(screen.getString(R.string.importing))
                setCancelable(false)
                show()
            }
            // The import runs in the screen's lifecycleScope, so it is cancelled if the activity
            // is destroyed; ImportParams takes ',' first, then the file, then the list name, which
            // is the reverse of the dialog's order.
            screen.lifecycleScope.launch { loadNumbersWithProgress(screen, ImportParams(',', second, first)) }
        } else {
            val screen = activity as ActivityNumbersListEdit
            // addNumber launches its insert on the IO dispatcher and returns at once, so this
            // result handler never blocks.
            screen.viewModel.addNumber(screen.listId, first, second)
        }
    }
}
