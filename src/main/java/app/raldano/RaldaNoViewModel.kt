/*
 * Exposes a restaurant display model for the confirmation dialog, mapped from the cart, and passes
 * each dismissal on to the use case.
 */
package app.raldano

import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import app.auth.RaldaNoUseCase
import app.livedata.ActivityViewState
import hs.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.account.CartRepository

/**
 * cartWithRestaurant is read only in the property initializer, so later cart changes never reach
 * displayModelState. A cart with no restaurant yields null here.
 */
class RaldaNoViewModel(
    activityViewState: ActivityViewState,
    cartRepository: CartRepository,
    restaurantDisplayMapper: RestaurantDisplayMapper,
    private val raldaNoUseCase: RaldaNoUseCase,
) : BaseViewModel(activityViewState) {

    // Snapshot of the current cart's restaurant, taken once at creation
    val displayModelState: StateFlow<ConfirmLocationViewState?> = MutableStateFlow(
        cartRepository
            .cartWithRestaurant
            .value
            ?.restaurant
            ?.let { restaurant ->
                ConfirmLocationViewState(
                    restaurantDisplayModel = restaurantDisplayMapper.toDisplayModel(restaurant),
                )
            },
    ).asStateFlow()

    /**
     * Called from the sheet's onDismiss after the base dismissal work has run.
     */
    fun onDismiss() {
        raldaNoUseCase.onDismiss()
    }
}
