/*
 * Caps the length of a connected call. Each one-second tick lets the helper show the time left,
 * and on finish the call is ended through CallPermissions and the count view is set to 0.
 */
package app.floatingview;

import android.os.CountDownTimer;

import util.CallPermissions;

public final class CallTimeoutTimer extends CountDownTimer {
    public final FloatingViewHelper host;

    public CallTimeoutTimer(FloatingViewHelper floatingViewHelper, long millisInFuture) {
        super(millisInFuture, 1000);
        this.host = floatingViewHelper;
    }

    public final void onFinish() {
        FloatingViewHelper floatingViewHelper = this.host;
        CallPermissions.endCall(floatingViewHelper.context);
        floatingViewHelper.binding.tvCount.setText("0");
    }

    public final void onTick(long millisUntilFinished) {
        this.host.showTime(millisUntilFinished);
    }
}
