/*
 * Cart result error that wraps a throwable not covered by other types.
 */
package app.checkout3

data class UnexpectedError(override val throwable: Throwable) : CartResultError()
