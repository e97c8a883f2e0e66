/*
 * Drives one reorder of a past order for OrderAgainViewModel, reading its repository, analytics
 * and LiveData fields. refreshAndReorder refreshes the in-progress cart first, then either stops
 * with CartAlreadyInProgress or launches reorderCart in the view model scope. reorderCart shows
 * loading and calls the repository reorder. On success it logs a Braze event and emits
 * orderAgainEvent and a cart state. On a first failure it launches a fresh action with retried =
 * true, and on a second failure it reports the error and shows it.
 */
package app.cart2

import androidx.lifecycle.viewModelScope
import app.analytics.OrderAgainErrorReceivedEvent
import app.analytics.OrderAgainErrorReceivedEventError
import app.analytics3.AnalyticsBridge
import app.analytics3.BrazeLogReorderEventEvent
import app.holder.DependencyHolder
import app.messages.MessageResources
import app.netstate.Insights
import app.source.SourceProvider
import app.title.TitleProvider
import app.ui.deals.ErrorMessages
import app.util5.CommonHelpers
import com.braze.models.outgoing.BrazeProperties
import com.selnonex.dairyqueen.common.domain.order.Order
import kotlinx.coroutines.launch

/**
 * Refreshes the in-progress cart and reorders a past [Order], retrying the reorder once on failure.
 */
class OrderAgainAction(
    private val owner: OrderAgainViewModel,
    private val order: Order,
    private val retried: Boolean,
) {
    suspend fun reorderCart() {
        val repository = owner.cartRepository

        // Builds the "Order Again Started" event from the cart as it stands after the reorder. Any
        // throw inside is caught and reported rather than propagated, including a null cart
        // hitting !! or an empty item list making maxBy throw.
        fun logReorderEvent() {
            val bridge = owner.analytics
            val cart = repository.cartWithRestaurant.value
            try {
                val menu = cart!!.menu
                // Get the item with the most expensive price of all items in the cart
                val item = cart.cart.items.maxBy { it.totalCost.amount }
                val productId = item.productId
                // Get the product, if it exists, that is represented by the item we picked above
                val product = menu.findProductById(productId)

                val properties = BrazeProperties()
                properties.addProperty("Store Number", cart.restaurant.storeNumber)
                properties.addProperty("Item Name", item.name)
                properties.addProperty("Product ID", productId)
                properties.addProperty(
                    "Product Category",
                    menu.findCategoryByMenuProductId(
                        menuProductId = productId,
                    )?.name,
                )
                // Formatting the item price in the item to limit to two decimal places.
                val price = item.totalCost.amount
                // After the two passes the multiplier is 100, so a price of 4.567 gives
                // rint(456.7) / 100 = 4.57.
                var multiplier = 1.0
                repeat(2) { multiplier *= 10 }
                val itemPrice = try {
                    Math.rint(price * multiplier) / multiplier
                } catch (exception: Throwable) {
                    Insights.logError("Failed to format float to double", exception)
                    null
                }
                // If rounding threw, NaN is sent, so the Item Price property is always added.
                properties.addProperty("Item Price", itemPrice ?: Double.NaN)
                properties.addProperty("PDP Image", product?.desktopCustomizeImage)
                properties.addProperty("Thumbnail List Image", product?.mobileWebappMenuImage)
                bridge.logCustomEvent("Order Again Started", properties)
            } catch (exception: Throwable) {
                Insights.reportThrowable(
                    throwable = exception,
                    name = BrazeLogReorderEventEvent.BRAZE_LOG_REORDER_EVENT,
                )
            }
        }

        // showLoading sits inside runCatching, so a throw from it also goes to onFailure, and
        // hideLoading is called only on the success path.
        runCatching {
            owner.showLoading()
            repository.reorder(
                order = order,
                retried = retried,
            )
        }.onSuccess {
            owner.hideLoading()
            logReorderEvent()
            owner.orderAgainEvent.setValue(Unit)
            // The state event depends on the attempt: a success on the retry emits IdleCartState,
            // and a first-try success emits EmptyCartState.
            owner.events.setEvent(
                if (retried) {
                    IdleCartState.INSTANCE
                } else {
                    EmptyCartState.INSTANCE
                },
            )
        }.onFailure { exception ->
            // Prevent crash due to reporting analytics
            val errorReporter = owner.errorReporter
            try {
                // errorReporter is read as a pair. Its second slot is the bridge, and its first is
                // a DependencyHolder whose three slots give messages, title and source id. A wrong
                // type in any slot throws into the catch below.
                val bridge = errorReporter.second as AnalyticsBridge
                val dependencies = errorReporter.first as DependencyHolder
                val errorSubtitle = ErrorMessages.toUserMessage(
                    context = (dependencies.first as MessageResources).messages,
                    error = exception,
                )
                val errorTitle = (dependencies.second as TitleProvider).title()
                val source = (dependencies.third as SourceProvider).sourceId()
                val errorType = CommonHelpers.getErrorMessage(
                    throwable = exception,
                )
                bridge.logEvent(
                    OrderAgainErrorReceivedEvent(source, errorSubtitle, errorTitle, errorType.orEmpty()),
                )
            } catch (exception: Throwable) {
                Insights.reportThrowable(
                    throwable = exception,
                    name = OrderAgainErrorReceivedEventError.instance,
                )
            }

            // Only the second failure reaches the user. The first relaunches with retried = true,
            // so reorderCart runs at most twice per refreshAndReorder call.
            if (retried) {
                Insights.reportThrowable(
                    throwable = exception,
                    name = ReorderError.INSTANCE,
                )
                owner.showError(exception)
            } else {
                // The retry is launched, not awaited, so this call returns before the second
                // attempt ends.
                owner.viewModelScope.launch {
                    OrderAgainAction(
                        owner = owner,
                        order = order,
                        retried = true,
                    ).reorderCart()
                }
            }
        }
    }

    /**
     * Called from OrderAgainViewModel.reorder inside its view model scope.
     */
    suspend fun refreshAndReorder() {
        val repository = owner.cartRepository

        try {
            // The loader is shown only when no cart is cached yet. A cached cart refreshes
            // silently.
            if (repository.cartWithRestaurant.value == null) {
                owner.showLoading()
            }

            // A failed refresh reports ReorderLoadCartError, shows the error and returns, so no
            // reorder is attempted.
            repository.refreshInProgressCart(false)
        } catch (exception: Throwable) {
            Insights.reportThrowable(
                throwable = exception,
                name = ReorderLoadCartError.INSTANCE,
            )
            owner.showError(exception)
            return
        }

        // When resultSink.g() is true on a request that is not retried, the user gets
        // CartAlreadyInProgress instead of a reorder. With retried = true the reorder goes ahead.
        if (owner.resultSink.g() && !retried) {
            owner.hideLoading()
            owner.events.setEvent(
                CartAlreadyInProgress(
                    order = order,
                ),
            )
        } else {
            // The reorder starts with retried = false even when this action was built with true,
            // so it still gets its own retry.
            owner.viewModelScope.launch {
                OrderAgainAction(
                    owner = owner,
                    order = order,
                    retried = false,
                ).reorderCart()
            }
        }
    }
}
