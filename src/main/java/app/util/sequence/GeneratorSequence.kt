// Same-shaped stand-in for the stdlib's private kotlin.sequences.GeneratorSequence, for SequenceIterator.kt.
package app.util.sequence

/** A sequence that starts from [getInitialValue] and computes each next value from the last until null. */
class GeneratorSequence<T : Any>(val getInitialValue: () -> T?, val getNextValue: (T) -> T?) : Sequence<T> {
    /**
     * Each call builds a new SequenceIterator over this sequence; the sequence itself holds only
     * the two functions, so iteration state lives in the iterator.
     */
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
