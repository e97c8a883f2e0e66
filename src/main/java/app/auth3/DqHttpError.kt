/*
 * Wraps a message string in a Throwable with data-class equality and copying.
 */
package app.auth3

data class DqHttpError(override val message: String) : Throwable()
