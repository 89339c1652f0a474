/*
 * Keeps an ActivityResultCallback and an ActivityResultContract together as one pair, both fixed
 * by the constructor.
 */
package activity.result;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class f_2 {
    public final ActivityResultCallback a;
    public final ActivityResultContract b;

    public f_2(ActivityResultCallback a, ActivityResultContract b) {
        this.a = a;
        this.b = b;
    }
}
