/*
 * Shows a draggable call-control overlay above other apps and runs a repeat-dial loop from it.
 * init binds the overlay, adds it to the WindowManager at the saved height, routes clicks and
 * touches back to this object and registers a phone-state receiver whose callback is this helper.
 * Dialing goes through callIntent: setPhoneAccount rebuilds it for the chosen SIM, dialNextNumber
 * sets its tel: data from numberIterator, and placeCall starts it and counts the attempt.
 * updateCountdown dials at once or starts a CallCountdownTimer, and endCall cancels timers,
 * unregisters the receiver, opens MainActivity and stops the service.
 */
package app.floatingview

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.auto.redial.FloatingViewCallService
import com.auto.redial.R
import com.auto.redial.activities.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import compat.ResourceColors
import config.RemoteConfigState
import crash.CrashReporter
import databinding.ActivityBinding
import listeners.OverlayCheckedListener
import model.CallSettings
import model.DialItem
import util.CallPermissions
import remoteconfig.RemoteConfig
import java.util.concurrent.TimeUnit

class FloatingViewHelper(@JvmField val context: Context) : View.OnClickListener, CallStateCallback,
    View.OnTouchListener {
    @JvmField
    val logTag = "ServiceHelper"
    /**
     * Built in init from the inflated overlay; every text and button update in this class goes
     * through it.
     */
    @JvmField
    val binding: ActivityBinding
    /**
     * Holds the overlay window; onTouch repositions it with updateViewLayout.
     */
    val windowManager: WindowManager
    val mWindowManager get() = windowManager
    /**
     * Only cancelled in this class, by updateCountdown and endCall, and never assigned here.
     */
    @JvmField
    var countdownTimer: CountDownTimer? = null
    /**
     * The ACTION_CALL intent that placeCall starts. setPhoneAccount replaces it with a new intent
     * that copies only the data URI, so extras set earlier are dropped; placeCall adds the
     * speakerphone extra again on each call.
     */
    var callIntent: Intent
    /**
     * Window y and finger raw y taken when a touch starts; a drag moves the window by the finger's
     * offset from these.
     */
    var touchStartY = 0
    var touchStartRawY = 0f
    /**
     * Window layout of the overlay; params.y is its vertical offset, stored under
     * key_floating_view_pos when a drag ends.
     */
    val params: LayoutParams
    @JvmField
    val handler = Handler()
    /**
     * Reports phone-state changes to this helper through CallStateCallback; endCall unregisters
     * it.
     */
    val phoneStateReceiver: PhoneStateReceiver
    val phoneStateFilter: IntentFilter
    /**
     * Position in callInfo.dialItems; dialNextNumber restarts it when it runs out, but only for
     * lists with two or more items.
     */
    var numberIterator: ListIterator<DialItem>? = null
    val prefsListener = SimPrefListener(this)
    @JvmField
    val audioManager: AudioManager
    /**
     * The interval countdown started by updateCountdown; it is cancelled before a new one starts,
     * on a manual call and on close.
     */
    var callTimer: CountDownTimer? = null
    /**
     * Read once in init from the remote config key call_delay.
     */
    @JvmField
    val callDelay: Long
    /**
     * Restarts the wait before the next dial. Running timers are cancelled first so two never run
     * at once. With callInterval 0 it dials immediately, otherwise it starts a CallCountdownTimer.
     * With no callInfo only the cancelling happens.
     */
    fun updateCountdown() {
        if (callTimer != null) {
            callTimer!!.cancel()
        }
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            // The text set here is replaced on the next line by the formatted hang-up limit.
            binding.tvTimer.setText(callInfo?.autoEndCallAfter.toString())
            showTime(timeoutMillis)
        }
        if (callInfo != null) {
            val countdownSeconds = callInfo!!.callInterval
            if (countdownSeconds == 0) {
                // Returns without dialing when the audio mode shows a call in progress and
                // callPending is false, meaning the last call has already gone out.
                if (!callPending && (audioManager.mode == AudioManager.MODE_IN_CALL || audioManager.mode == AudioManager.MODE_IN_COMMUNICATION)) {
                    return
                }
                placeCall()
                // A direct dial resets the display to the first attempt.
                binding.tvCount.text = "0"
                binding.tvAttempt.text = java.lang.String.valueOf(1)
                return
            }
            // Example: callInterval 15 gives a 15000 ms timer.
            val millis = TimeUnit.SECONDS.toMillis(countdownSeconds.toLong())
            callTimer = CallCountdownTimer(this, callInfo!!, millis).start()
        }
    }

    /**
     * Starts callIntent with the speakerphone choice from callInfo. Only if startActivity succeeds
     * are callsPlaced incremented and callPending cleared; on an exception both stay unchanged and
     * the error goes to the crash reporter.
     */
    fun placeCall() {
        try {
            callIntent.putExtra(
                TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE,
                callInfo?.isSpeakerOn
            )
            context.startActivity(callIntent)
            callsPlaced++
            callPending = false
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Auto hang-up limit in milliseconds. autoEndCallAfter counts minutes when
     * autoEndCallAfterTimeFormat is 1, seconds otherwise, and the limit is 0 with no callInfo.
     * Example: 2 with format 1 gives 120000; 2 with any other format gives 2000.
     */
    val timeoutMillis: Long
        get() {
            var hangupMillis: Long = 0
            if (callInfo != null) {
                val timeUnit: TimeUnit
                if (callInfo!!.autoEndCallAfterTimeFormat == 1) {
                    timeUnit = TimeUnit.MINUTES
                } else {
                    timeUnit = TimeUnit.SECONDS
                }
                val timeoutValue = callInfo!!.autoEndCallAfter
                hangupMillis = timeUnit.toMillis(timeoutValue.toLong())
            }
            return hangupMillis
        }

    /**
     * Formats millis as m:ss rounded to the nearest second, with no hour field. Example: 125400 ms
     * becomes 125 s, shown as 2:05; 3599600 ms rounds to 3600 s, shown as 60:00.
     */
    fun showTime(millis: Long) {
        val round = Math.round(millis.toFloat() / 1000.0f)
        val minutes = (round / 60).toLong()
        val seconds = (round % 60).toLong()
        val activityBinding = binding
        val sb = StringBuilder()
        sb.append(minutes)
        // Pads single-digit seconds, so 65 s shows as 1:05 and not 1:5.
        if (seconds < 10) {
            sb.append(":0")
        } else {
            sb.append(":")
        }
        sb.append(seconds)
        activityBinding.tvTimer.text = sb.toString()
    }

    /**
     * True until placeCall succeeds and set true again by endCall; updateCountdown reads it to
     * decide whether an in-call audio mode blocks an immediate dial.
     */
    @JvmField
    var callPending: Boolean = true
    /** Calls placed in this run, counted against callInfo.numberOfCalls. */
    @JvmField
    var callsPlaced = 0
    /**
     * Settings for the current run; many methods skip their work while it is null.
     */
    @JvmField
    var callInfo: CallSettings? = null
    /**
     * Rebuilds callIntent as a new ACTION_CALL intent with the current number. A phone account
     * handle is added only when dual SIM is active. accountIndex is used only if more than one
     * call-capable account exists, otherwise index 0. An index outside the account list, for
     * example 3 with two accounts, throws. The exception is reported and the intent is left
     * without a handle.
     */
    fun setPhoneAccount(accountIndex: Int?) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = callIntent.data
        if (callInfo != null && callInfo!!.isDualSimActive) {
            val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            val defaultIndex = 0
            val index = if (telecomManager.callCapablePhoneAccounts.size > 1 && accountIndex != null) {
                accountIndex.toInt()
            } else {
                defaultIndex
            }
            try {
                intent.putExtra(
                    TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                    telecomManager.callCapablePhoneAccounts[index]
                )
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)
            }
        }
        callIntent = intent
    }

    /**
     * Advances numberIterator and puts the next number into callIntent as an encoded tel: URI.
     * When the iterator has run out and dialItems holds two or more entries, it takes a new
     * iterator and recurses once to read the first item, so the list wraps. The new iterator is
     * never empty, so the recursion ends. With a single item the previous number stays. Nothing
     * happens while numberIterator is null.
     */
    fun dialNextNumber() {
        if (numberIterator != null) {
            if (numberIterator!!.hasNext()) {
                val item: DialItem = numberIterator!!.next()
                var number: String = item.number
                val extension = item.extension
                if (extension != null && !extension.isEmpty()) {
                    // An extension is appended after a comma, so number 1234 with extension 42
                    // becomes 1234,42 both on screen and in the URI.
                    number = number + "," + extension
                }
                binding.tvNumber.text = number
                callIntent.data = Uri.parse("tel:" + Uri.encode(number))
            } else if (callInfo != null) {
                val items = callInfo!!.dialItems
                if (items != null && items.size > 1) {
                    numberIterator = null
                    numberIterator = items.listIterator()
                    dialNextNumber()
                }
            }
        }
    }

    /**
     * Ends the run: cancels both timers, unregisters the receiver and resets callPending and the
     * counter. It then hangs up through CallPermissions.endCall, opens MainActivity with
     * isFromService and that call's result as isEndCallActive, and stops the service. context must
     * be the FloatingViewCallService, because it is cast to one here.
     */
    fun endCall() {
        val context = context
        if (callTimer != null) {
            callTimer!!.cancel()
        }
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
        }
        try {
            // Unregistering a receiver that is not registered throws, so the exception is only
            // printed and teardown continues.
            context.unregisterReceiver(phoneStateReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callPending = true
        binding.tvCount.text = "0"
        val endCallActive = CallPermissions.endCall(context)
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("isFromService", true)
        intent.putExtra("isEndCallActive", endCallActive)
        context.startActivity(intent)
        (context as FloatingViewCallService).stopSelf()
    }

    /**
     * Routes overlay button clicks by view id. The call button dials immediately and skips the
     * interval. Mute and speaker toggle their flag in callInfo and restyle the button, using the
     * error tint and a background while on. Switch-call only hangs up the current call, and close
     * runs endCall.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        val binding = binding
        val context = context
        if (viewId == R.id.iv_call) {
            if (callInfo != null) {
                if (callTimer != null) {
                    callTimer!!.cancel()
                }
                try {
                    // The receiver is registered again before the manual call, and a failure is
                    // only printed.
                    context.registerReceiver(phoneStateReceiver, phoneStateFilter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                placeCall()
                binding.tvAttempt.setText(java.lang.String.valueOf(1))
                binding.tvCount.setText("0")
            }
        } else {
            val noBackground: Drawable? = null
            if (viewId == R.id.iv_mute) {
                val settings = callInfo
                if (settings != null) {
                    var muted = settings.isMicMuted
                    muted = !muted
                    val tint = if (muted) R.color.md_theme_error else R.color.light_control_highlight
                    binding.ivMute.imageTintList = ResourceColors.getColorStateList(context, tint)
                    settings.isMicMuted = muted
                    binding.ivMute.background = if (muted) context.getDrawable(R.drawable.bg_call_btn) else noBackground
                    // Mute takes effect on the device at once; speaker only updates callInfo,
                    // which placeCall reads for the next call.
                    audioManager.isMicrophoneMute = muted
                }
            } else if (viewId == R.id.iv_speaker) {
                val settings = callInfo
                if (settings != null) {
                    var speakerOn = settings.isSpeakerOn
                    speakerOn = !speakerOn
                    val tint = if (speakerOn) R.color.md_theme_error else R.color.light_control_highlight
                    binding.ivSpeaker.imageTintList = ResourceColors.getColorStateList(context, tint)
                    settings.isSpeakerOn = speakerOn
                    binding.ivSpeaker.background = if (speakerOn) context.getDrawable(R.drawable.bg_call_btn) else noBackground
                }
            } else if (viewId == R.id.iv_switch_call) {
                CallPermissions.endCall(context)
            } else if (viewId == R.id.iv_close) {
                Log.e("aksdj", "iv_close")
                endCall()
            }
        }
    }

    /**
     * Drags the overlay vertically. Action 0 records the start positions, action 2 moves the
     * window, and action 1 saves the final y that init reads back. Every other action returns
     * false and is not consumed.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val action = motionEvent.action
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false
                } else {
                    // New y is the start y plus the finger's travel. Example: start y 100 with the
                    // finger 40 px higher gives 60. A result below 0 is consumed and the window is
                    // not moved.
                    val newY = touchStartY + (motionEvent.rawY - touchStartRawY).toInt()
                    if (newY < 0) {
                        return true
                    } else {
                        params.y = newY
                        try {
                            windowManager.updateViewLayout(binding.root, params)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }
                }
            } else {
                // Persisting only on release avoids a preference write for every move event.
                PrefsAccess.getPrefs()!!.prefs!!.edit().putInt("key_floating_view_pos", params.y)
                    .apply()
                return true
            }
        } else {
            touchStartY = params.y
            motionEvent.rawX
            touchStartRawY = motionEvent.rawY
            return true
        }
    }


    /**
     * Builds the overlay and its window, then registers listeners, the receiver and the preference
     * listener. Each PrefsAccess lookup asserts non-null, so preferences must be ready before this
     * helper is built.
     */
    init {
        // Inflated without a parent under the app theme; the root must be a LinearLayout, because
        // it is cast to one below.
        val view = View.inflate(
            ContextThemeWrapper(context, R.style.Theme_MyApplicationCompat),
            R.layout.view_floating_overlay, null
        )
        // Every child view of the overlay is required; the first missing one aborts the binding
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val adViewContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adViewContainer)
            ?: missingView(R.id.adViewContainer)
        val chipGroupSim = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chip_group_sim)
            ?: missingView(R.id.chip_group_sim)
        // The SIM chips and ll_controls are only checked for presence and are not kept.
        ViewBindings.findChildViewById<Chip>(view, R.id.chip_sim_1) ?: missingView(R.id.chip_sim_1)
        ViewBindings.findChildViewById<Chip>(view, R.id.chip_sim_2) ?: missingView(R.id.chip_sim_2)
        val ivCall = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.iv_call)
            ?: missingView(R.id.iv_call)
        val ivSwitchCall = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.iv_switch_call)
            ?: missingView(R.id.iv_switch_call)
        val ivClose = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.iv_close)
            ?: missingView(R.id.iv_close)
        val ivMute = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_mute)
            ?: missingView(R.id.iv_mute)
        val ivDrag = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_drag)
            ?: missingView(R.id.iv_drag)
        val ivSpeaker = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_speaker)
            ?: missingView(R.id.iv_speaker)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_controls) ?: missingView(R.id.ll_controls)
        val tvNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_number)
            ?: missingView(R.id.tv_number)
        val tvTimer = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_timer)
            ?: missingView(R.id.tv_timer)
        val tvCount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_count)
            ?: missingView(R.id.tv_count)
        val tvAttempt = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_attempt)
            ?: missingView(R.id.tv_attempt)
        val root = view as LinearLayout
        this.binding = ActivityBinding(
            root, adViewContainer, chipGroupSim, ivCall, ivSwitchCall, ivClose,
            ivMute, ivDrag, ivSpeaker, tvNumber, tvTimer, tvCount, tvAttempt
        )
        this.binding.tvNumber.isSelected = true
        // The window type depends on whether the device runs API 26 or later.
        val windowType: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = 2038
        } else {
            windowType = 2002
        }
        // Full width, content height and not focusable, so key input keeps going to the window
        // underneath.
        params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            windowType,
            LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = 8388659
        params.x = 0
        // Starts at the y saved by the last drag, or 100 px when none is stored.
        params.y =
            PrefsAccess.getPrefs()!!.prefs!!.getInt("key_floating_view_pos", 100)
        // The screen stays on unless key_is_wake_lock is false; a missing key counts as true.
        if (PrefsAccess.getPrefs()!!.prefs!!.getBoolean("key_is_wake_lock", true)) {
            params.flags = params.flags or LayoutParams.FLAG_KEEP_SCREEN_ON
        }
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        try {
            // A failure to add the window is only printed, and construction continues.
            windowManager.addView(root, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.binding.ivMute.setOnClickListener(this)
        this.binding.ivSpeaker.setOnClickListener(this)
        this.binding.ivSwitchCall.setOnClickListener(this)
        this.binding.ivClose.setOnClickListener(this)
        this.binding.ivCall.setOnClickListener(this)
        // Both the root and the drag handle move the window.
        this.binding.root.setOnTouchListener(this)
        this.binding.ivDrag.setOnTouchListener(this)
        this.binding.chipGroupSim.setOnCheckedChangeListener(OverlayCheckedListener(this, 2))
        audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        callIntent =
            Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        phoneStateReceiver = PhoneStateReceiver()
        phoneStateReceiver.callback = this
        phoneStateFilter = IntentFilter()
        phoneStateFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        phoneStateFilter.setPriority(Int.MAX_VALUE)
        // The receiver is registered here, before any call is placed, and endCall undoes it.
        context.registerReceiver(phoneStateReceiver, phoneStateFilter)
        PrefsAccess.getPrefs()!!.prefs!!.registerOnSharedPreferenceChangeListener(
            prefsListener
        )
        val configState = RemoteConfigState.value
        callDelay = RemoteConfig.getInstance().getLong("call_delay")
        // The banner is shown only when remote config enables it.
        if (RemoteConfig.getInstance().getBoolean("should_show_banner_ad_in_overlay")) {
            val activityBinding = binding
            val adContainer = activityBinding.adViewContainer
            adContainer.visibility = View.VISIBLE
            val adContext = context
            val adView = AdView(adContext)
            val display = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val density = displayMetrics.density
            val overlayBannerAdContainer = activityBinding.adViewContainer
            // Width in dp: the container width, or the screen width if the container has not been
            // laid out (width 0), divided by density. Example: 1080 px at density 2.75 gives 392.
            var adWidth = overlayBannerAdContainer.width.toFloat()
            adWidth =
                (if (adWidth == 0.0f) displayMetrics.widthPixels.toFloat() else adWidth) / density
            adView.setAdSize(AdSize.a(adContext, adWidth.toInt()))
            adView.setAdUnitId(adContext.getString(R.string.adaptiveBannerAdId))
            adView.loadAd(AdRequest.Builder().build())
            // Old children are removed so only the new banner stays in the container.
            overlayBannerAdContainer.removeAllViews()
            overlayBannerAdContainer.addView(adView)
        }
    }
}
