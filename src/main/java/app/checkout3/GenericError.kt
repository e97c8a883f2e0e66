/*
 * Cart result error storing its throwable under error rather than overriding throwable.
 */
package app.checkout3

data class GenericError(val error: Throwable) : CartResultError()
