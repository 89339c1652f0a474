// Forwards the name the code uses to androidx.core.app.NotificationCompat.Builder.
package F;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public class p_2 extends NotificationCompat.Builder {
    /** Content title, applied by a(). */
    public CharSequence e;
    /** Holds the small icon, applied by a(). */
    public final Notification s = new Notification();
    /** Accent color, applied by a(). */
    public int o = NotificationCompat.COLOR_DEFAULT;
    /** The builder's own action list. */
    public final ArrayList<NotificationCompat.Action> b = mActions;

    public p_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void c(int flag, boolean value) {
        if (flag == Notification.FLAG_AUTO_CANCEL) {
            setAutoCancel(value);
        } else if (flag == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(value);
        }
    }

    public Notification a() {
        setContentTitle(e);
        setSmallIcon(s.icon);
        setColor(o);
        return build();
    }
}
