/*
 * Writes a callback's value into a shared MutableState and then emits true through the
 * ConfirmationEventEmitter. kind fixes the expected type: 0 for a list, 1 for a restaurant display
 * model, and anything else for a favorite order. The state is always set before the emit.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import confirmation.ConfirmationEventEmitter

class StateUpdateLambda(
    private val loader: ConfirmationEventEmitter,
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val items = p1 as List<*>
                state.value = items
                loader.emit(true)
            }
            1 -> {
                val restaurant = p1 as RestaurantDisplayModel
                state.value = restaurant
                loader.emit(true)
            }
            else -> {
                val order = p1 as FavoriteOrder
                state.value = order
                loader.emit(true)
            }
        }
        return Unit
    }
}
