// Minimal type for the androidx.activity internals copied into activity/result.
package C5;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under the name activity.result.h_2 uses. */
public abstract class h_2 extends Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
