/*
 * Checkout effect that reports failure through a typed cart result error.
 */
package app.checkout3

data class Failure(val error: CartResultError) : CheckoutEffect()
