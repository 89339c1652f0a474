/*
 * Runs the auto-redial session behind a floating on-screen panel. onCreate posts an ongoing
 * notification with a stop action and creates the FloatingViewHelper that the other callbacks
 * drive. Each start intent that carries "caller_model" settings resets the helper's counters,
 * fills the panel from those settings, places the first call and registers the phone-state
 * receiver. An intent with action "exit", sent by the notification button, ends the call instead.
 * onDestroy undoes what the other two set up: it cancels notification 1, unregisters the receiver
 * and preference listener, cancels timers, removes the panel and clears pending handler work.
 */
package com.auto.redial

import model.CallSettings
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.floatingview.FloatingViewHelper
import app.floatingview.PrefsAccess
import com.google.android.material.chip.Chip
import notifications.NotificationChannelHelper
import util.CallPermissions
import pub.devrel.easypermissions.EasyPermissions

class FloatingViewCallService : Service() {

    /**
     * Set at the end of onCreate and reached only through ?. afterwards, so onStartCommand and
     * onDestroy do nothing if it is still null.
     */
    var controller: FloatingViewHelper? = null
    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelHelper.prepareChannel()
            val channel: NotificationChannel = NotificationChannelHelper.createChannel()

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }


        try {
            // Post an ongoing notification with an exit action
            val exitIntent: Intent = Intent(this@FloatingViewCallService, FloatingViewCallService::class.java)
            exitIntent.setAction("exit")
            // The intent targets this same service, so tapping the action delivers action "exit"
            // to onStartCommand. FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE stops other
            // apps from filling in the intent.
            val pendingIntent: PendingIntent? = PendingIntent.getService(
                this@FloatingViewCallService, 0, exitIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            // On API 26+ a notification is shown only if this channel id matches a channel already
            // created with the NotificationManager.
            val builder = NotificationCompat.Builder(this@FloatingViewCallService, "12")
            builder.setContentTitle(getString(R.string.app_running))
            builder.setSmallIcon(R.drawable.ic_alert_star_24dp)
            // Together with setOngoing, this keeps the notification from being cleared by a tap or
            // a swipe while the service runs.
            builder.setAutoCancel(false)
            builder.setOngoing(true)
            builder.setColor(getColor(R.color.notification_color))
            val action = NotificationCompat.Action(
                null,
                getString(R.string.stop_and_exit), pendingIntent
            )
            builder.addAction(action)
            val notification: Notification = builder.build()
            val nm: NotificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Id 1 is the id cancelled in onDestroy. Posting again with the same id replaces the
            // notification instead of adding a second one.
            nm.notify(1, notification)
        } catch (e: Exception) {
            // A failure while building or posting the notification is only logged, so the floating
            // view below is still created.
            e.printStackTrace()
        }
        // Create the floating view
        controller = FloatingViewHelper(this@FloatingViewCallService)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel the ongoing notification
        (getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager).cancel(1)
        // Each step is independent, so a throwing unregister or removeView is caught and the
        // timers, listener and handler are still cleaned up.
        controller?.let {
            try {
                // unregisterReceiver throws if the receiver was never registered, which is the
                // case when onStartCommand stopped early for missing permissions or never received
                // settings.
                it.context.unregisterReceiver(it.phoneStateReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.callTimer?.cancel()
            it.countdownTimer?.cancel()
            try {
                it.mWindowManager.removeView(it.binding.root)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            PrefsAccess.getInstance().preferences.unregisterOnSharedPreferenceChangeListener(it.prefsListener)
            // A null token removes every pending callback and message, so nothing posted earlier
            // runs against the torn-down view.
            it.handler.removeCallbacksAndMessages(null)
            PrefsAccess.getInstance().preferences.edit().putBoolean("key_is_used_the_app", true).apply()
        }
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null

    }


    /**
     * A settings intent starts a session; any other intent with action "exit" ends the current
     * call; a null intent falls through both branches.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.hasExtra("caller_model") == true) {
            // The cast throws if the extra holds an object of another type; a null value skips
            // setup.
            val callerModel = intent.getSerializableExtra("caller_model") as CallSettings?

            if (callerModel != null) {
                controller?.apply {
                    callInfo = callerModel
                    // Without the permissions the service stops itself, which leads to onDestroy,
                    // where unregistering the never-registered receiver fails inside its catch.
                    if (!EasyPermissions.hasPermissions(context, *CallPermissions.requiredPermissions())) {
                        Toast.makeText(
                            context.applicationContext,
                            "Call permission required. Enable from app's settings",
                            Toast.LENGTH_LONG
                        ).show()
                        (context as FloatingViewCallService).stopSelf()
                    } else {
                        setPhoneAccount(callInfo?.selectedSim)
                        // These resets make every new settings intent start a fresh cycle from the
                        // first dial item with zero calls placed.
                        callPending = true
                        callsPlaced = 0
                        numberIterator = callInfo?.dialItems?.listIterator()
                        binding.tvCount.setText(callInfo?.callInterval.toString())
                        binding.tvAttempt.setText(
                            (if (callInfo != null) 1 else null).toString()
                        )
                        showTime(timeoutMillis)
                        binding.ivMute.background =
                            if (callInfo != null && callInfo!!.isMicMuted) context.getDrawable(
                                R.drawable.round_thumb_up_24
                            ) else null
                        binding.ivMute.imageTintList = ContextCompat.getColorStateList(
                            context,
                            if (callInfo != null && callInfo!!.isMicMuted) R.color.colorAccent else R.color.emptyCallIcon
                        )

                        binding.ivSpeaker.background =
                            if (callInfo != null && callInfo!!.isSpeakerOn) context.getDrawable(
                                R.drawable.round_thumb_up_24
                            ) else null
                        binding.ivSpeaker.imageTintList = ContextCompat.getColorStateList(
                            context,
                            if (callInfo != null && callInfo!!.isSpeakerOn) R.color.colorAccent else R.color.emptyCallIcon
                        )
                        binding.chipGroupSim.visibility =
                            if (callInfo != null && callInfo!!.isDualSimActive) View.VISIBLE else View.GONE
                        binding.tvTimer.visibility =
                            if (callInfo != null && callInfo!!.isAutoEndCallActive) View.VISIBLE else View.GONE

                        // A selectedSim of 0 checks chip_sim_1; any other value, for example 1,
                        // checks chip_sim_2. A missing chip is simply skipped.
                        if (callInfo == null || callInfo!!.selectedSim != 0) {
                            val chip: Chip? = binding.chipGroupSim.findViewById(R.id.chip_sim_2)
                            chip?.let {
                                binding.chipGroupSim.check(chip.id)
                            }

                        } else {
                            val chip: Chip? = binding.chipGroupSim.findViewById(R.id.chip_sim_1)
                            chip?.let {
                                binding.chipGroupSim.check(chip.id)
                            }

                        }
                        // The first call is placed before the receiver is registered, and
                        // registration failures are only logged.
                        dialNextNumber()
                        try {
                            context.registerReceiver(
                                phoneStateReceiver,
                                phoneStateFilter
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Runs on both branches, including after stopSelf on the permission-denied
                    // path.
                    updateCountdown()
                }

            }

        }
        else if (intent != null && intent.action != null) {
            if (intent.action == "exit") {
                controller?.endCall()
            }
        }
        // With START_STICKY the system may recreate the service and call this again with a null
        // intent, which takes neither branch above.
        return START_STICKY
    }


}
