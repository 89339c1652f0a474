/*
 * Turns PHONE_STATE broadcasts into redial steps on a FloatingViewHelper. The state string is
 * mapped to 0, 1 or 2, and it is acted on only when it differs from the static lastCallState.
 * Off-hook that was not preceded by ringing counts as an outgoing call connecting: the helper
 * dials on, re-applies muting and may start a call timeout. The idle that follows posts the
 * delayed step that advances the countdown or ends the run.
 */
package app.floatingview;

import model.CallSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.Log;

public final class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Static like lastCallState, so every receiver instance shares it. It is set once an incoming
     * call is seen, so the idle that follows starts no redial, and it is cleared only by the next
     * outgoing off-hook.
     */
    public static boolean ignoreOutgoing = false;
    public static int lastCallState = 0;
    public CallStateCallback callback;

    public final void onReceive(Context context, Intent intent) {
        // Call state: 0 = idle, 1 = ringing, 2 = off-hook.
        int state;
        if (intent.getAction() != null && intent.getAction().equals("android.intent.action.PHONE_STATE") && intent.hasExtra("state")) {
            String string = intent.getExtras().getString("state");
            if (string.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                state = 0;
            } else if (string.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                state = 2;
            } else if (string.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                state = 1;
            } else {
                // Any unrecognised state string counts as idle.
                state = 0;
            }
            if (lastCallState != state) {
                if (state == 0) {
                    // E.g. ringing then idle, an unanswered incoming call, is skipped. So is
                    // ringing, off-hook, idle, because ignoreOutgoing was set on the way.
                    if (lastCallState != 1 && !ignoreOutgoing) {
                        CallStateCallback callStateCallback = this.callback;
                        if (callStateCallback != null) {
                            System.currentTimeMillis();
                            FloatingViewHelper floatingViewHelper = (FloatingViewHelper) callStateCallback;
                            Log.e(floatingViewHelper.logTag, "onOutgoingCallEnded");
                            // Kind 1 waits callDelay ms, then marks a call pending and either
                            // advances the countdown or ends the run.
                            floatingViewHelper.handler.postDelayed(new DelayedAction(floatingViewHelper, 1), floatingViewHelper.callDelay);
                        }
                    }
                } else if (state != 1) {
                    if (state == 2) {
                        if (lastCallState != 1) {
                            ignoreOutgoing = false;
                            if (this.callback != null) {
                                System.currentTimeMillis();
                                FloatingViewHelper floatingViewHelper2 = (FloatingViewHelper) this.callback;
                                if (floatingViewHelper2.callInfo != null) {
                                    floatingViewHelper2.callPending = false;
                                    floatingViewHelper2.handler.postDelayed(new DelayedAction(floatingViewHelper2, 0), 1000);
                                    floatingViewHelper2.dialNextNumber();
                                    CountDownTimer countDownTimer = floatingViewHelper2.countdownTimer;
                                    if (countDownTimer != null) {
                                        // Stops the countdown first, since the timeout timer below
                                        // is stored in the same field.
                                        countDownTimer.cancel();
                                    }
                                    CallSettings callInfo = floatingViewHelper2.callInfo;
                                    if (callInfo != null && callInfo.isAutoEndCallActive) {
                                        floatingViewHelper2.countdownTimer = new CallTimeoutTimer(floatingViewHelper2, floatingViewHelper2.getTimeoutMillis()).start();
                                    }
                                }
                            }
                        } else {
                            ignoreOutgoing = true;
                        }
                    }
                } else {
                    ignoreOutgoing = true;
                }
                // Updated only on a change, so repeated broadcasts of one state are ignored.
                lastCallState = state;
            }
        }
    }
}
