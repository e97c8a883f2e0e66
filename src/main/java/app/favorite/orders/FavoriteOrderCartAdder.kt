package app.favorite.orders

import app.account.CartRepository
import app.account.CartSuccess
import app.account.FavoriteOrdersRepository
import app.auth.RadarEvent
import events.RadarEventError
import events.RadarEventNone
import events.RadarEventOk

/**
 * Adds a saved (favorite) order's items to the cart in progress (the AddFavoriteOrderToCart call
 * of [FavoriteOrdersRepository.addFavorite], which takes the cart id first and the favorite id
 * second), then reads the cart again so the cart screen shows the added items.
 */
class FavoriteOrderCartAdder(
    private val favoriteOrdersRepository: FavoriteOrdersRepository,
    private val cartRepository: CartRepository,
) {
    /**
     * [RadarEventOk] when every item went in, [RadarEventError] when the server named errors
     * (items it could not add), [RadarEventNone] when nothing was added or there is no cart.
     */
    suspend fun addToCart(favoriteId: String?, cartId: String?): RadarEvent {
        if (favoriteId == null || cartId == null) return RadarEventNone
        return when (val result = favoriteOrdersRepository.addFavorite(cartId, favoriteId)) {
            is CartSuccess -> {
                cartRepository.refreshInProgressCart(true)
                if (result.errors.isNullOrEmpty()) RadarEventOk() else RadarEventError()
            }
            else -> RadarEventNone
        }
    }
}
