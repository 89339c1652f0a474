// Forwards the name the code uses to kotlin.time.Duration.toDouble(DurationUnit).
package durations;

import java.util.concurrent.TimeUnit;

public final class TimeUnits {
    public static final int marker = 0;

    public static double convert(long nanos, TimeUnit unit) {
        // Divides by the unit's length in nanoseconds as a double, so 2500 ns in MICROSECONDS
        // gives 2.5.
        return nanos / (double) unit.toNanos(1);
    }
}
