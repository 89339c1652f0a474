package app.floatingview;

/**
 * Marks the receiver of PhoneStateReceiver's call-state events; the receiver casts it to
 * FloatingViewHelper, so it declares no methods.
 */
public interface CallStateCallback {
}
