// Minimal type for the library defaults merged into app/compat/helpers/CompatHelper.kt.
package u5;

/** Marker for one of the merged defaults. */
public interface h_2 {
}
