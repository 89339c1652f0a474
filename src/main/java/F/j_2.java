// Forwards the name the code uses to androidx.core.app.NotificationCompat.Action.
package F;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

public class j_2 extends NotificationCompat.Action {
    public j_2(IconCompat icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
