// Stand-in for the User Messaging Platform (UMP consent) SDK, which is not served here.
package privacy;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The consent manager behind ConsentInformation (which extends it), under the names the app's code
 * uses: the stored consent status (store.prefs, key "consent_status") and the loaded form
 * (formSource.formRef, empty while no form is loaded).
 */
public abstract class ConsentInfoManager {
    public final Store store;
    public final FormSource formSource = new FormSource();

    protected ConsentInfoManager(SharedPreferences prefs) {
        this.store = new Store(prefs);
    }

    /** Whether the stored consent information can be read (always, here). */
    public boolean isReady() {
        return true;
    }

    public static final class Store {
        public final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }

    public static final class FormSource {
        public final AtomicReference<Object> formRef = new AtomicReference<>();
    }
}
