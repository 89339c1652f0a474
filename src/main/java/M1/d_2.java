// Minimal type for the library defaults merged into app/compat/helpers/CompatHelper.kt.
package M1;

/** Maps two strings to a third (or null). */
public interface d_2 {
    /**
     * The two arguments are not interchangeable unless an implementation makes them so.
     */
    String e(String first, String second);
}
