package app.favorite.orders

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.user.User

/**
 * What the favorite-orders screen shows: the user with the saved orders, or (in the subclasses)
 * the outcome of an action on one of them.
 */
open class FavoriteOrdersUiState(
    val user: User?,
    val favoriteOrders: List<FavoriteOrder>?,
) {
    /** An action's outcome, which carries no user or orders of its own. */
    constructor() : this(null, null)

    companion object {
        /** Before the user and the saved orders have both been read. */
        @JvmField
        val Initial = FavoriteOrdersUiState()
    }
}
