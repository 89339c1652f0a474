package app.floatingview;

import model.CallSettings;

/**
 * kind 0 re-applies the mute setting. Any other kind marks a call as pending and advances the
 * countdown, or ends the run once each number has been called numberOfCalls times.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final FloatingViewHelper host;

    public DelayedAction(FloatingViewHelper floatingViewHelper, int kind) {
        this.kind = kind;
        this.host = floatingViewHelper;
    }

    public final void run() {
        boolean mute;
        int kind = this.kind;
        FloatingViewHelper floatingViewHelper = this.host;
        switch (kind) {
            case 0:
                // Apply the mute setting only while a call is in progress.
                int mode = floatingViewHelper.audioManager.getMode();
                // Modes 2 and 3 are AudioManager.MODE_IN_CALL and MODE_IN_COMMUNICATION.
                if (mode == 2 || mode == 3) {
                    CallSettings callInfo = floatingViewHelper.callInfo;
                    if (callInfo != null && callInfo.isMicMuted) {
                        mute = true;
                    } else {
                        mute = false;
                    }
                    floatingViewHelper.audioManager.setMicrophoneMute(mute);
                    return;
                }
                return;
            default:
                // Set before updateCountdown so that CallCountdownTimer.onFinish places the call
                // even while the audio mode still reports a call.
                floatingViewHelper.callPending = true;
                CallSettings settings = floatingViewHelper.callInfo;
                if (settings != null) {
                    if (floatingViewHelper.callsPlaced >= settings.numberOfCalls * settings.dialItems.size()) {
                        floatingViewHelper.endCall();
                        return;
                    }
                    floatingViewHelper.updateCountdown();
                    return;
                }
                return;
        }
    }
}
