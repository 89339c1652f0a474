// Minimal type for the androidx.activity internals copied into activity/result.
package E5;

import java.util.Random;

/** The default random source (kotlin.random.Random.Default on the JVM). */
public final class d_2 {
    public static final d_2 x = new d_2();
    private final Random random = new Random();

    public Random a() {
        return random;
    }
}
