/*
 * Runs add-to-cart and delete-from-favorites for one favorite order and reports each outcome by
 * handing a header object to the view model's addOrder; both suspend, so call them from a
 * coroutine.
 */
package app.favorite.orders

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import events.RadarEventError
import events.RadarEventNone
import events.RadarEventOk
import favorites.MissingItems

class FavoriteOrderActionLambda(
    private val viewModel: FavoriteOrdersViewModel,
    private val order: FavoriteOrder
) {
    suspend fun addToCart() {
        val cartId = viewModel.cartRepository.currentCart()?.cart?.id
        // The result of addToCart picks the header: Ok gives Empty, Error gives MissingItems, and
        // None gives an AddToCartError naming the order.
        when (viewModel.analyticsTracker.addToCart(order.id, cartId)) {
            is RadarEventOk -> {
                viewModel.addOrder(Empty(order.name))
            }

            is RadarEventError -> {
                viewModel.addOrder(MissingItems(order.name))
            }

            RadarEventNone -> {
                viewModel.addOrder(
                    AddToCartError(
                        message = "Failed to add ${order.name} to cart"
                    )
                )
            }
        }
    }

    suspend fun deleteFromFavorites() {
        // A null order id skips removeFavorite and counts as failure, so DeleteError is posted.
        val isOrderDeleted = order.id?.let { viewModel.favoriteOrders.removeFavorite(it) } ?: false
        if (isOrderDeleted) {
            viewModel.addOrder(DeleteSuccess(message = "Deleted ${order.name} from favorites"))
        } else {
            viewModel.addOrder(DeleteError(message = "Failed to delete ${order.name} from favorites"))

        }
    }
}
