/*
 * Cart result error that keeps its cause in an error property.
 */
package app.checkout3

data class CheckoutError(val error: Throwable) : CartResultError()
