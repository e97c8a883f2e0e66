/*
 * Checkout effect carrying the Throwable behind a favorite order failure.
 */
package app.checkout3

data class FavoriteOrderError(
    val error: Throwable
) : CheckoutEffect()
