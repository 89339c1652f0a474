package app.redial.calls

import android.content.Context
import android.content.Intent
import com.auto.redial.activities.InAppPurchaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This function is responsible for showing the in-app purchase activity to the user.
suspend fun showSubscriptionPrompt(context: Context) {
    // Starting an activity from a Context that may not be an Activity requires
    // FLAG_ACTIVITY_NEW_TASK, and the launch runs on the main thread.
    withContext(Dispatchers.Main) {
        // Create an intent to launch the in-app purchase activity.
        val intent = Intent(context, InAppPurchaseActivity::class.java)

        // Add a flag to the intent to open the activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Start the in-app purchase activity.
        context.startActivity(intent)
    }
}
