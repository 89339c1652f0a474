package app.util.sequence

/**
 * An iterator over a [GeneratorSequence] that computes each value lazily.
 */
class SequenceIterator<T: Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var state = -2
    // -2 for initial unknown,
    // -1 for next unknown
    // 0 for done,
    // 1 for next computed
    private var nextValue: T? = null

    private fun calcNext() {
        // The first call uses the initial value, and later calls feed the previously returned
        // value back in.
        nextValue = if (state == -2) sequence.getInitialValue() else sequence.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) {
            calcNext()
        }

        // Once a null is produced the state stays 0, so every later next() throws.
        if (state == 0) {
            throw NoSuchElementException()
        }

        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        // Reset to -1 so the following call computes from the value just returned.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == 1
    }
}
