package app.compose.lambda

// Split from DispatchFlowWrapper.kt: left out of the build and moved verbatim. Kinds 1 and 10 of the merged flow
// wrapper: nothing in the tree builds DispatchFlowWrapper with those kinds (its only construction is
// DispatchLocationViewModel's kind 0; the delivery restaurant selection builds its kind-10 twin SelectionStateFlow),
// and they name classes that exist nowhere in this tree (app.search.DispatchSearchViewModel,
// app.restaurants.DispatchRestaurantCollector).

import app.checkout.errors.DispatchRestaurantViewModel
import app.restaurants.DispatchRestaurantCollector
import app.search.DispatchSearchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class DispatchFlowWrapperOtherKinds(
    private val kind: Int,
    private val source: Any,
    private val argument: Any
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> {
                val s = source as MutableStateFlow<Any?>
                val vm = argument as DispatchSearchViewModel
                s.collect(DispatchAddressCollector(2, collector, vm))
            }
            10 -> {
                val startedFlow10 = source as Flow<Any?>
                val baseVm10 = argument as DispatchRestaurantViewModel
                // This is the only branch that wraps the downstream collector in a class other
                // than DispatchAddressCollector.
                val collectorInstance = DispatchRestaurantCollector(collector, baseVm10)
                startedFlow10.collect(collectorInstance)
            }
        }
    }
}
