// Forwards the name the code uses to TimeMark.elapsedNow (the duration is in nanoseconds).
package durations;

public final class NanoConverter {
    public static long toDuration(long mark) {
        // Example: with origin 1000, mark 300 and now 1800, the result is 1800 − 1000 − 300 = 500
        // ns elapsed.
        return System.nanoTime() - TimeTracker.origin - mark;
    }
}
