// Forwards the name the code uses to androidx.activity.result.ActivityResultCallback.
package activityresults;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** onResult is the minified name of onActivityResult. */
public interface ResultCallback extends ActivityResultCallback<ActivityResult> {
    /**
     * Receives the ActivityResult typed as Object, so implementations must cast it back.
     */
    void onResult(Object obj);

    @Override
    default void onActivityResult(ActivityResult result) {
        // Every library callback is funnelled into onResult with the same result object.
        onResult(result);
    }
}
