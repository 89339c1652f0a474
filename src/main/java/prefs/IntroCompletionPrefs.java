/*
 * Picks the next start screen from one boolean kept in the shared preferences behind PrefsAccess.
 * The flag is written only when fromIntro is true and is then read back under the same key, so a
 * call with fromIntro false before the intro was ever finished still lands on IntroActivity.
 */
package prefs;

import android.content.Context;
import android.content.Intent;

import com.auto.redial.activities.MainActivity;
import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;

import app.floatingview.PrefsAccess;

/**
 * Moves the start flow on to the next screen: the intro until it has been completed, then the
 * main screen. Every caller finishes its own activity right after.
 */
public final class IntroCompletionPrefs {
    public static final String KEY_INTRO_COMPLETED = "key_is_intro_completed";

    private IntroCompletionPrefs() {
    }

    /**
     * fromIntro true records that the intro is done. Then starts IntroActivity while the intro is
     * not done, else MainActivity with the extra "isFromIntro" = fromIntro.
     */
    public static void setIntroCompleted(Context ctx, boolean fromIntro) {
        if (fromIntro) {
            // apply updates the in-memory preferences at once, so the read just below already sees
            // true while the disk write is still pending.
            PrefsAccess.getPrefs().prefs.edit().putBoolean(KEY_INTRO_COMPLETED, true).apply();
        }
        Intent intent;
        if (PrefsAccess.getPrefs().prefs.getBoolean(KEY_INTRO_COMPLETED, false)) {
            intent = new Intent(ctx, MainActivity.class);
            // The extra is true only when this same call recorded completion.
            intent.putExtra("isFromIntro", fromIntro);
        } else {
            intent = new Intent(ctx, IntroActivity.class);
        }
        // ctx must be able to start an activity as it is, because no intent flags are added.
        ctx.startActivity(intent);
    }
}
