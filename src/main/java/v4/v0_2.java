// Minimal type for the androidx.activity internals copied into activity/result.
package v4;

import androidx.activity.result.contract.ActivityResultContract;

/** androidx ActivityResultContract under the name activity.result.f_2 uses. */
public abstract class v0_2<I, O> extends ActivityResultContract<I, O> {
}
