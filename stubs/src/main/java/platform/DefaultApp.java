// Stand-in for Firebase core (FirebaseApp), which is not served here.
package platform;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The default FirebaseApp, under the name the app's code uses. The real one is set up by Firebase's
 * own content provider at start; this stand-in takes the process's application when asked.
 */
public class DefaultApp {
    public final Context applicationContext;

    protected DefaultApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static DefaultApp getInstance() {
        // A new object each call; FirebaseApp returns one shared instance.
        return new DefaultApp(ActivityThread.currentApplication());
    }

    /** The default app is never deleted here. */
    public void checkNotDeleted() {
    }
}
