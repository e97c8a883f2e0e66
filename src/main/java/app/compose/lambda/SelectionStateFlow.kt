package app.compose.lambda

import app.checkout.errors.DispatchRestaurantSelectionState
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The delivery restaurant selection's restaurants, split for the screen (kind 10 of the merged flow wrapper,
 * DispatchFlowWrapper, whose collector is MappingCollector's mode 10): each array of [source] becomes a
 * not-loading state with the treat-only restaurants (type exactly "Treat Only") apart from all the others, each
 * group in the order given. [kind] and [viewModel] are the wrapper's arguments; only kind 10 is this one.
 */
class SelectionStateFlow(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val source: Flow<Array<RestaurantDisplayModel>>,
    @Suppress("UNUSED_PARAMETER") viewModel: Any,
) : Flow<DispatchRestaurantSelectionState> {

    override suspend fun collect(collector: FlowCollector<DispatchRestaurantSelectionState>) {
        source.collect { restaurants ->
            val (treatOnly, others) = restaurants.partition { it.restaurantType == "Treat Only" }
            collector.emit(DispatchRestaurantSelectionState(false, others.toImmutableList(), treatOnly.toImmutableList()))
        }
    }
}
