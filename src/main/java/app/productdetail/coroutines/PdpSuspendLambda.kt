package app.productdetail.coroutines

import app.netstate.Insights
import app.receipt2.LoadReceiptInfoError
import app.receipt2.ReceiptViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * A suspend block the decompiled code launches by kind. Kind 2 is the past-order receipt's load
 * (ReceiptViewModel): once the order is known, its restaurant (GetRestaurantByRestaurantId) is loaded into the
 * receipt, and the receipt offers to order the same again only where the restaurant takes online orders. A
 * failed load is reported (LoadReceiptInfoError) and the receipt stays without content. The continuation argument
 * is not used.
 */
class PdpSuspendLambda(
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 3: the location detail's start order at [restaurant] (the view model's own restaurant): the order moves
     * there (LocationDetailViewModel.startOrder) and the detail hears of it through orderStarted.
     */
    constructor(
        viewModel: LocationDetailViewModel,
        @Suppress("UNUSED_PARAMETER") restaurant: com.selnonex.dairyqueen.common.domain.restaurants.Restaurant,
        completion: Continuation<*>?,
    ) : this(viewModel, completion, 3)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> loadReceipt(receiver as ReceiptViewModel)
            3 -> (receiver as LocationDetailViewModel).let { it.startOrder { it.orderStarted.postValue(Unit) } }
            else -> throw IllegalStateException("No block of kind $kind")
        }
    }

    private suspend fun loadReceipt(viewModel: ReceiptViewModel) {
        val order = viewModel.orderFromSavedState.filterNotNull().first()
        try {
            val restaurant = viewModel.restaurantRepository.fetchRestaurant(order.restaurantId)
            viewModel._showReOrderFlow.value = restaurant.onlineOrderable
            viewModel._restaurantFlow.value = restaurant
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Insights.logException(e, LoadReceiptInfoError.INSTANCE)
        }
    }
}
