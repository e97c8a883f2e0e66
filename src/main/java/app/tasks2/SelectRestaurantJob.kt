package app.tasks2

import app.checkout.errors.DispatchRestaurantViewModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The delivery restaurant selection's job (the compiled lambda's constructor: view model, restaurant,
 * continuation, kind 13): creates the scheduled-ahead cart at the chosen restaurant. The view model has
 * no order-times source, so the cart is created without order times.
 */
internal class SelectRestaurantJob(
    private val viewModel: DispatchRestaurantViewModel,
    private val restaurant: RestaurantDisplayModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createDispatchCart(restaurant, null, true)
    }
}
