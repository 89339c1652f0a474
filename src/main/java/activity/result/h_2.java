package activity.result;

import B5.a_2;

public final class h_2 extends C5.h_2 implements a_2 {
    /**
     * Shared single instance; the constructor argument goes straight to C5.h_2.
     */
    public static final h_2 x = new h_2(0);

    public h_2(int i) {
        super(i);
    }

    /**
     * The largest result is 2147418111 + 65536 = 2147483647, so the sum never overflows.
     */
    @Override
    public final Object b() {
        // Random value from 65536 up to Integer.MAX_VALUE
        return E5.d_2.x.a().nextInt(2147418112) + 65536;
    }
}
