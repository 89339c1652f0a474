package app.redial.calls

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.auto.redial.FloatingViewCallService
import com.auto.redial.R
import kotlin.coroutines.Continuation
import model.CallSettings
import model.DialItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import lists.NumberList as NumberEntry
import prefs.Prefs

suspend fun startCallSession(
    coroutineScope: CoroutineScope,
    database: NumbersRepository,
    list: NumberEntry,
    context: Context
) {
    // Awaiting at once makes the load sequential, so a failure while loading propagates out of
    // this function.
    val numbers = coroutineScope.async { loadNumbersForList(database, list) }.await()
    // An empty list never reaches the subscription check or the dial service.
    if (numbers.isEmpty()) {
        withContext(Dispatchers.Main) {
            showPermissionPrompt(context)
        }
        return
    }
    // Map the list of `NumberEntity` objects to a list of `DialItem` objects.
    val items = numbers.map { DialItem(it.num, it.ext) }

    // Without a subscription only up to two numbers can be dialed.
    if (!Prefs.getInstance().prefsLazy.getBoolean("is_subscribed", false) && items.size > 2) {
        withContext(Dispatchers.Main) {
            showSubscriptionPrompt(context)
        }
        return
    }

    // Create a new CallSettings instance and populate it with the list of numbers
    // and various user preferences.
    val settings = CallSettings().apply {
        // Absent keys fall back to the defaults shown, for example a call interval of 10 and SIM
        // 0.
        dialItems = items
        numberOfCalls = Prefs.getInstance().prefsLazy.getInt("key_num_calls", 1)
        callInterval = Prefs.getInstance().prefsLazy.getInt("key_call_interval", 10)
        isDualSimActive = Prefs.getInstance().prefsLazy.getBoolean("key_is_dual_sim_active", false)
        selectedSim = Prefs.getInstance().prefsLazy.getInt("key_selected_sim", 0)
        isAutoEndCallActive = Prefs.getInstance().prefsLazy.getBoolean("key_is_auto_end_call_active", false)
        autoEndCallAfterTimeFormat = Prefs.getInstance().prefsLazy.getInt("key_auto_end_call_after_time_format", 1)
        autoEndCallAfter = Prefs.getInstance().prefsLazy.getInt("key_auto_end_call_after", 10)
        isSpeakerOn = Prefs.getInstance().prefsLazy.getBoolean("key_is_speaker_on", false)
        isMicMuted = Prefs.getInstance().prefsLazy.getBoolean("key_is_mic_muted", false)
    }
    // The service is started on the main thread, after all settings are read.
    withContext(Dispatchers.Main) {
        startDialService(context, settings)
    }
}

// NumbersListItemHandler launches the session as a block in the view model's scope.
class StartCallSession(val vm: NumbersRepository, val list: NumberEntry, val context: Context, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startCallSession(scope, vm, list, context)
}

// Starts the dialing run: the service reads the settings from the "caller_model" extra.
fun startDialService(context: Context, settings: CallSettings) {
    context.startService(Intent(context, FloatingViewCallService::class.java).putExtra("caller_model", settings))
}

// Tells the user that the list has no number to call.
fun showPermissionPrompt(context: Context) {
    Toast.makeText(context, R.string.list_is_empty, Toast.LENGTH_SHORT).show()
}
