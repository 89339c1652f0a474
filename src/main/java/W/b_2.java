// Minimal type for the library defaults merged into app/compat/helpers/CompatHelper.kt.
package W;

/** Handles corrupt stored data: l(exception) gives replacement data or throws. */
public interface b_2 {
    /**
     * Returning a value replaces the unreadable data, while throwing passes the failure on to
     * whoever was reading.
     */
    Object l(a_2 exception) throws a_2;
}
