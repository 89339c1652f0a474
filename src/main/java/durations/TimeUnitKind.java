// Forwards the name the code uses to kotlin.time.DurationUnit.
package durations;

import java.util.concurrent.TimeUnit;

public final class TimeUnitKind {
    /**
     * Only microseconds is offered; with it TimeUnits.convert divides by 1000.
     */
    public static final TimeUnit MICROSECONDS = TimeUnit.MICROSECONDS;
}
