/*
 * Shows a modal alert with a fixed title, a message and one button, then keeps no state and
 * returns nothing.
 */
package help

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.auto.redial.R

/**
 * The help dialog of the redial screen: a short how-to text.
 */
object HelpUtils {
    /**
     * Lets Java code call HelpUtils.showHelp(activity) without going through INSTANCE.
     */
    @JvmStatic
    fun showHelp(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.help_title)
            .setMessage(R.string.help_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
