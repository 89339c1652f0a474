// Minimal type for the androidx.activity internals copied into activity/result.
package activity.result;

import androidx.activity.result.ActivityResultCallback;

/** androidx ActivityResultCallback under the name f_2 uses. */
public interface c_2<O> extends ActivityResultCallback<O> {
}
