/*
 * Header message carried when adding a favorite order to the cart fails.
 */
package app.favorite.orders

data class AddToCartError(
    val message : String
) : FavoriteOrdersHeader()
