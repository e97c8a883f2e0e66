/*
 * Screen state that holds the list of saved orders to show.
 */
package app.favorite.orders

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import kotlinx.collections.immutable.ImmutableList
import app.state.ScreenState

data class FavoriteOrdersState(
    val favoriteOrders: ImmutableList<FavoriteOrder>,
) : ScreenState() {
    /**
     * Prints as FavoriteOrders(...) instead of the data-class default name.
     */
    override fun toString(): String = "FavoriteOrders(favoriteOrders=$favoriteOrders)"
}
