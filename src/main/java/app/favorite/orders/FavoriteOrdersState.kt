package app.favorite.orders

import app.collections.FavoriteOrderList
import app.state.ScreenState

data class FavoriteOrdersState(
    val favoriteOrders: FavoriteOrderList,
) : ScreenState() {
    /**
     * Uses the short FavoriteOrders prefix in place of the class name.
     */
    override fun toString(): String = "FavoriteOrders(favoriteOrders=$favoriteOrders)"
}
