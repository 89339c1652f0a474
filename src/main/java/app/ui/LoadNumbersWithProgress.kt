package app.ui

import android.widget.Toast
import com.auto.redial.R
import importing.ImportParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.auto.redial.activities.ActivityNumbersList

// Runs the work off the main thread, shows each returned message in the progress dialog,
// and always dismisses the dialog when done.
internal suspend fun loadNumbersWithProgress(activity: ActivityNumbersList, repository: ImportParams) {
    try {
        val result = withContext(Dispatchers.IO, ImportNumbersFromFile(activity, repository, null) as suspend CoroutineScope.() -> Any)
        // A result that isn't a List fails here and falls into the catch below.
        for (numbers in result as List<String>) {
            activity.progressDialog?.setMessage(numbers)
        }
        Toast.makeText(activity, R.string.import_success, Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        // Exceptions are reported and swallowed here, so callers never see a failure.
        o4.c_2.a().b(e)
        Toast.makeText(activity, R.string.import_failed, Toast.LENGTH_SHORT).show()
    } finally {
        activity.progressDialog?.dismiss()
    }
}
