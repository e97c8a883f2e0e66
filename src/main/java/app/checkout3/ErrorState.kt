/*
 * Checkout effect that carries the CartResultError to be reported.
 */
package app.checkout3

data class Error(
    val errorType: CartResultError
) : CheckoutEffect()
