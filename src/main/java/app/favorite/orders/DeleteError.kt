/*
 * Header message carried when removing a favorite order from favorites fails.
 */
package app.favorite.orders

data class DeleteError(
    val message: String
) : FavoriteOrdersHeader()
