/*
 * Steps char codes from first toward last by step, and ends once the code equal to last has been
 * returned.
 */
package app.ranges

internal class CharProgressionIterator(
    first: Char,
    last: Char,
    private val step: Int
) : Iterator<Char> {
    private val finalElement = last.code
    /**
     * Starts empty when first lies past last in the step's direction.
     */
    private var hasNext: Boolean = if (step > 0) first.code <= finalElement else first.code >= finalElement
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        // After last is returned, another call throws.
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
