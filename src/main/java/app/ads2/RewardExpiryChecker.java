/*
 * Decides whether the stored reward has expired and writes the answer to the shared
 * is_reward_expired preference. invoke builds a fresh instance bound to the given continuation and
 * runs invokeSuspend at once with the unit value. The body contains no suspension point and
 * returns the unit result.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.util.Log;

import app.ads.AdController;
import app.floatingview.PrefsAccess;
import app.ui.AdCallbackAdapter;

import common.UnitResult;

import config.ConfigFlags;

import dragging.DragCallbackBase;

import functions.BiLambdaFunction;

import remoteconfig.RemoteSettings;

import suspending.SuspendingBlock;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class RewardExpiryChecker extends SuspendingBlock implements BiLambdaFunction {
    public final AdController controller;

    public RewardExpiryChecker(AdController adController, Continuation resumeHandle) {
        super(2, resumeHandle);
        this.controller = adController;
    }

    @Override // SuspendingBlock
    public final Continuation create(Object obj, Continuation resumeHandle) {
        return new RewardExpiryChecker(this.controller, resumeHandle);
    }

    @Override // BiLambdaFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardExpiryChecker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override // SuspendingBlock
    public final Object invokeSuspend(Object obj) {
        DragCallbackBase.checkResult(obj);
        AdController adController = this.controller;
        // A missing key yields 0, which leaves expired true. So a reward that was never granted
        // counts as expired.
        long lastRewardTime = ((SharedPreferences) adController.preferences).getLong("lastRewardTime", 0L);
        boolean expired = true;
        // The reward stays valid for the remotely configured number of minutes.
        if (lastRewardTime != 0) {
            long elapsed = System.currentTimeMillis() - lastRewardTime;
            int configValue = ConfigFlags.value;
            // Elapsed time is truncated to whole minutes before the comparison. With a limit of
            // 30, a gap of 29 minutes 59 seconds truncates to 29 and stays valid, while exactly 30
            // minutes expires. The remote long is narrowed to int.
            if (TimeUnit.MILLISECONDS.toMinutes(elapsed) < ((int) RemoteSettings.getInstance().getLong("reward_expired_after"))) {
                expired = false;
            }
        }
        switch (((AdCallbackAdapter) adController.listener).kind) {
            case 0:
                Log.e("asdfafsd", "hasRewardExpired: " + expired);
                break;
            default:
                break;
        }
        // The flag is written on every run, including true. This can undo the false that a shown
        // ad stored.
        PrefsAccess.getPrefs().prefsLazy.edit().putBoolean("is_reward_expired", expired).apply();
        return UnitResult.INSTANCE;
    }
}
