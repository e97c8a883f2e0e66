/*
 * Wraps a cause with a classification string that toString returns alone.
 */
package app.netstate

class ClassifiedException(
    val classificationType: String,
    cause: Throwable?
) : Exception(cause) {
    override fun toString(): String = classificationType
}
