// Forwards the name the code uses to kotlin.time.TimeSource.Monotonic (marks are nanoseconds since origin).
package durations;

public final class TimeTracker {
    public static final int marker = 0;
    /**
     * Fixed when the class first loads, so marks count from that moment, not from boot.
     */
    public static final long origin = System.nanoTime();
}
