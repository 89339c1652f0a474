package activityresult;

// Forwards the name the code uses to androidx.activity.result.ActivityResultCallback.
public interface ActivityResultCallback<O> extends androidx.activity.result.ActivityResultCallback<O> {
}
