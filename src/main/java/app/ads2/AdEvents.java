package app.ads2;

/**
 * Marks the listener that AdController reports reward events to (see AdCallbackAdapter).
 */
public interface AdEvents {
}
