package activity.result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class h_2 extends Lambda<Object> implements Function0<Object> {
    /**
     * Shared single instance; the constructor argument (the arity) goes straight to Lambda.
     */
    public static final h_2 x = new h_2(0);

    public h_2(int i) {
        super(i);
    }

    /**
     * The largest result is 2147418111 + 65536 = 2147483647, so the sum never overflows.
     */
    @Override
    public final Object invoke() {
        // Random value from 65536 up to Integer.MAX_VALUE
        return Random.Default.nextInt(2147418112) + 65536;
    }
}
