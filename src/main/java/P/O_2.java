package P;

import java.util.WeakHashMap;

// Forwards the name the code uses to ViewCompat's class-init marker (a), which the code only reads.
public final class O_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private O_2() {
    }
}
