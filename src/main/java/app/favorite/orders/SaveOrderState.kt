package app.favorite.orders

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.user.User

/**
 * Whether the cart offers to save the order as a favorite: only a signed-in user has favorite
 * orders, so a guest gets Hidden; a user gets the saved favorites and whether a save is running.
 */
sealed class SaveOrderState {

    object Hidden : SaveOrderState()

    data class Visible(val favoriteOrders: List<FavoriteOrder>, val isSaving: Boolean) : SaveOrderState()

    companion object {
        fun from(user: User?, favoriteOrders: List<FavoriteOrder>?, isSaving: Boolean): SaveOrderState =
            if (user == null) Hidden else Visible(favoriteOrders.orEmpty(), isSaving)
    }
}
