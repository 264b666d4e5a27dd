package app.sequence

import initial.InitialValueProvider
import kotlin.sequences.GeneratorSequence

/**
 * Iterator over the values produced by a [GeneratorSequence].
 */
class GeneratorIterator<T: Any>(private val generator: GeneratorSequence) : Iterator<T> {
    private var value: Any? = null
    private var state = -2 // -2 before the first value, -1 when the next value is due, 0 at the end, 1 when a value is ready

    private fun computeNext() {
        // The first value comes from InitialValueProvider; each later value is derived from the
        // previous one, and a null result ends the sequence.
        value = if (state == -2) InitialValueProvider.INSTANCE.invoke() else generator.getNextValue(value!!)
        state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        // Calling next() without hasNext() still computes the pending value, so the two may be
        // mixed freely.
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = value as T
        // The next value is computed lazily on the following call, not here.
        state = -1 // next value must be computed
        return result
    }
}
