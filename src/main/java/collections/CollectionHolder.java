// Forwards the name the code uses to kotlin.collections.AbstractCollection.
package collections;

/**
 * Adds nothing; subclasses must still supply size and iterator, as Kotlin's AbstractCollection
 * requires.
 */
public abstract class CollectionHolder<E> extends kotlin.collections.AbstractCollection<E> {
}
