/*
 * Builds a new channel object on each call and leaves registering it with NotificationManager to
 * the caller. Registering an existing id again does not reset the importance the user chose.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The notification channel "12" of FloatingViewCallService's ongoing notification (API 26+). */
public final class NotificationChannelHelper {
    private NotificationChannelHelper() {
    }

    /** Nothing to prepare: the channel needs no setup before createChannel. */
    public static void prepareChannel() {
    }

    public static NotificationChannel createChannel() {
        // IMPORTANCE_LOW shows the notification without sound.
        return new NotificationChannel("12", "Auto Redial", NotificationManager.IMPORTANCE_LOW);
    }
}
