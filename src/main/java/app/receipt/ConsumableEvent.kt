package app.receipt

/**
 * A value handed to the screen once: the first extractValue reads it, later ones get null (a
 * collector that starts again doesn't act on it twice).
 */
class ConsumableEvent<T>(private val value: T) {
    private var consumed = false

    @Synchronized
    fun <R> extractValue(block: (T) -> R): R? {
        if (consumed) return null
        consumed = true
        return block(value)
    }
}
