/*
 * Cart result error type that wraps a throwable, overriding the parent's throwable property.
 */
package app.checkout3

data class CartValidationError(override val throwable: Throwable) : CartResultError()
