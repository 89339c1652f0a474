/*
 * Holds an immutable pair of untyped values: both fields are final, set once by the constructor,
 * and not checked for null.
 */
package base;

// Stands for kotlin.Pair under the name the code uses (kotlin.Pair is final, so no subclass can
// carry the name): first and second as given.
public final class ConsentEntry {
    public final Object first;
    public final Object second;

    public ConsentEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
