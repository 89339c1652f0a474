// Forwards the name the code uses to the LifecycleEventObserver lambdas R8 merged into b.i_2 (only kind 5 is used).
package b;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.auto.redial.activities.ActivityAppOpen;

public final class i_2 implements LifecycleEventObserver {
    public final Object owner;
    public final int kind;

    public i_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // kind 5: ActivityAppOpen's observer shows an ad that finished loading before the
        // activity was resumed.
        if (event == Lifecycle.Event.ON_RESUME) {
            ActivityAppOpen.showAppOpenAd((ActivityAppOpen) owner);
        }
    }
}
