package activity.result;

import v4.v0_2;

/**
 * Holds its two constructor values, which cannot be changed afterwards.
 */
public final class f_2 {
    public final c_2 a;
    public final v0_2 b;

    public f_2(c_2 a, v0_2 b) {
        this.a = a;
        this.b = b;
    }
}
