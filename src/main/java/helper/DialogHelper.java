/*
 * It has a single abstract method, so a Java or Kotlin lambda can stand in for it.
 */
package helper;

/** Receives the result of an input dialog: number and extension, or list name and file path. */
public interface DialogHelper {
    void onResult(String first, String second);
}
