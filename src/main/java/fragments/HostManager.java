/*
 * Wraps a FragmentActivity so code can start an activity on a fragment's behalf. The result then
 * comes back to that fragment's onActivityResult with the given request code.
 */
package fragments;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// Forwards the name the code uses to a fragment's host (FragmentHostCallback): its activity, and
// starting an activity on behalf of the fragment.
public final class HostManager {
    public final FragmentActivity hostActivity;

    public HostManager(FragmentActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        hostActivity.startActivityFromFragment(fragment, intent, requestCode);
    }
}
