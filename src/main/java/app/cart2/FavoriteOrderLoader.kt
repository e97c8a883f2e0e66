/*
 * Maps a user and order id to one of three results: a stored favorite becomes SavedState carrying
 * the quickOrder flag, no user gives SignedOut, and every other case gives NotSaved.
 */
package app.cart2

import app.base.BaseViewModel
import app.favorite.orders.NotSaved
import app.favorite.orders.SavedState
import app.favorite.orders.SignedOut
import app.favorites.FavoritesViewModel
import com.selnonex.dairyqueen.common.domain.user.User

/**
 * Resolves the saved state of a favorite order for the signed-in [User] and the given order id.
 */
class FavoriteOrderLoader(
    val owner: BaseViewModel,
    val variant: Int,
) {
    suspend operator fun invoke(
        user: User?,
        orderId: String?,
        quickOrder: Boolean,
    ): Any = if (user != null && orderId != null) {
        // The owner is cast by variant: 0 expects an EatInTransitionViewModel and any other value
        // expects a FavoritesViewModel, so an owner of the other type throws ClassCastException.
        val favoriteOrderRepository = when (variant) {
            0 -> (owner as EatInTransitionViewModel).favoriteOrdersRepository
            else -> (owner as FavoritesViewModel).favoriteOrdersRepository
        }
        favoriteOrderRepository.getFavoriteOrder(
            orderId = orderId,
        )?.let { favoriteOrder ->
            SavedState(
                favoriteOrder = favoriteOrder,
                quickOrder = quickOrder,
            )
        } ?: NotSaved
    } else {
        // Reached when either input is null, so a signed-in user with no order id still gets
        // NotSaved.
        if (user != null) {
            NotSaved
        } else {
            SignedOut
        }
    }
}
