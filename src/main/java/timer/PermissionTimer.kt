/*
 * Polls for a permission grant while the user is away. The caller sets mode and starts
 * countDownTimer, which launches one check in scope every second for up to two minutes. A grant
 * cancels the timer, resets mode to NONE and calls onGranted from inside the coroutine, and
 * running out of time also resets mode. mode must be set before start, since NONE never counts as
 * granted.
 */
package timer

import android.content.Context
import android.os.CountDownTimer
import android.provider.Settings
import coroutines.JobHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions
import util.CallPermissions

/**
 * While the user is in the settings or the system permission dialog, [countDownTimer] checks once
 * a second whether the permission of [mode] is granted; on grant it stops and calls [onGranted],
 * which brings the app back to the front.
 */
class PermissionTimer(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onGranted: () -> Any?
) {
    @JvmField var mode = PermissionMode.NONE
    @JvmField var job: JobHandle? = null

    /**
     * At most 120 ticks: 120_000 ms in total, one tick per 1_000 ms. The timer is built with the
     * object, so PermissionTimer must be created on a thread that has a Looper.
     */
    @JvmField val countDownTimer: CountDownTimer = object : CountDownTimer(120_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            // job holds only the latest launch and is replaced on every tick.
            job = JobHandle(scope.launch {
                if (isGranted()) {
                    countDownTimer.cancel()
                    mode = PermissionMode.NONE
                    // Runs on the dispatcher of scope, not on the timer's thread.
                    onGranted()
                }
            })
        }

        override fun onFinish() {
            mode = PermissionMode.NONE
        }
    }

    private fun isGranted(): Boolean = when (mode) {
        PermissionMode.OVERLAY -> Settings.canDrawOverlays(context)
        PermissionMode.CALL -> EasyPermissions.hasPermissions(context, *CallPermissions.requiredPermissions())
        PermissionMode.NONE -> false
    }
}
