/*
 * Counts down to the next automatic call for a FloatingViewHelper, one tick per second. Each tick
 * shows the seconds left in the count view. On finish the helper places a call unless the audio
 * mode shows one already in progress, and the count and attempt labels are then reset.
 */
package app.floatingview;

import model.CallSettings;

import android.os.CountDownTimer;

import databinding.ActivityBinding;

public final class CallCountdownTimer extends CountDownTimer {
    public final CallSettings settings;
    public final FloatingViewHelper host;

    public CallCountdownTimer(FloatingViewHelper floatingViewHelper, CallSettings callSettings, long millisInFuture) {
        super(millisInFuture, 1000);
        this.host = floatingViewHelper;
        this.settings = callSettings;
    }

    public final void onFinish() {
        FloatingViewHelper floatingViewHelper = this.host;
        // Do not place the call while another call is still active.
        if (floatingViewHelper.callPending || (floatingViewHelper.audioManager.getMode() != 2 && floatingViewHelper.audioManager.getMode() != 3)) {
            floatingViewHelper.placeCall();
            ActivityBinding binding = floatingViewHelper.binding;
            binding.tvCount.setText("0");
            this.settings.getClass();
            binding.tvAttempt.setText(String.valueOf(1));
        }
    }

    public final void onTick(long millisUntilFinished) {
        // Rounding gives the nearest second, e.g. 2500 ms left shows 3 and 400 ms shows 0.
        float millis = (float) millisUntilFinished;
        float millisPerSecond = 1000.0f;
        this.host.binding.tvCount.setText(String.valueOf(Math.round(millis / millisPerSecond)));
    }
}
