/*
 * Starts the stored intent from the fragment on every click with request code 89. The picked
 * result comes back through that fragment's onActivityResult under the same code.
 */
package actions;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Click listener; kind 2 starts the intent from the fragment for result 89 (the file picker). */
public final class ActivityLauncher implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public final Intent intent;

    public ActivityLauncher(Fragment fragment, int kind, Intent intent) {
        this.fragment = fragment;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // Any handler that reads the result must test for 89, or it will miss this pick.
        fragment.startActivityForResult(intent, 89);
    }
}
