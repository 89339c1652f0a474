// Minimal type for the library defaults merged into app/compat/helpers/CompatHelper.kt.
package m3;

/** Marker for one of the merged defaults. */
public interface f_2 {
}
