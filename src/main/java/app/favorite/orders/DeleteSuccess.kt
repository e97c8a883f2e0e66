/*
 * Header message carried when a favorite order is removed from favorites.
 */
package app.favorite.orders

data class DeleteSuccess(
    val message: String
) : FavoriteOrdersHeader()
