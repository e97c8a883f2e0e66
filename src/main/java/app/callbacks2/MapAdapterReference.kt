/*
 * Adapts two receiver methods to one-argument callbacks. Mode 0 selects a restaurant on the map
 * view model with false as the second argument, and any other mode passes a nullable sync event to
 * the handler.
 */
package app.callbacks2

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlin.jvm.internal.AdaptedFunctionReference

class MapAdapterReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val model = value as RestaurantDisplayModel
                val receiver = this.receiver as com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
                // Any result of selectRestaurant is dropped, and invoke returns Unit.
                receiver.selectRestaurant(model, false)
            }
            else -> {
                val event = value as events.SyncEvent?
                (this.receiver as handlers.SyncHandler).handle(event)
            }
        }
        return Unit
    }
}
