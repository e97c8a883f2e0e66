/*
 * Checkout effect carrying the deleted favorite order's name.
 */
package app.checkout3

data class FavoriteOrderDeleteSuccess(
    val favoriteOrderName: String
) : CheckoutEffect()
