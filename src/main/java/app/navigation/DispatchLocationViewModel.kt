/*
 * Picks the starting tab of the location search screen and exposes the chosen tab as a StateFlow.
 * The first source that gives an answer wins: an explicit isPickup argument, then the route's
 * selection mode, then the cart, where no cart or an empty cart means pickup.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.account.CartRepository
import app.hilt.BaseViewModel
import app.livedata.ActivityViewState as SingleEventLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
internal class DispatchLocationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    activityViewState: SingleEventLiveData,
    cartRepository: CartRepository,
) : BaseViewModel(activityViewState) {

    private val _pickupModeState: MutableStateFlow<DispatchLocationSearchState>
    val state: StateFlow<DispatchLocationSearchState>

    init {
        val isPickupArgument = savedStateHandle.get<Boolean>("isPickup")
        var fulfillmentType: FulfillmentType? = null
        try {
            // toRoute can throw when the saved state does not hold this route; the catch leaves
            // fulfillmentType null so the cart decides.
            fulfillmentType = savedStateHandle.toRoute(
                SelectRestaurantRoute::class,
                SelectRestaurantRoute.typeMap,
            ).selectionMode
        } catch (e: Throwable) {
            // The route is optional here; fall back to the other sources below.
        }
        val inProgressCart = cartRepository.inProgressCart.value
        // Example: no argument, no decodable route and a cart with items gives delivery, so the
        // flow starts at 1.
        val isPickup = when {
            isPickupArgument != null -> isPickupArgument
            fulfillmentType != null -> fulfillmentType == FulfillmentType.Pickup
            else -> inProgressCart == null || inProgressCart.cart.isEmpty()
        }
        // Pickup is the first tab, delivery the second.
        val mutableStateFlow = MutableStateFlow(DispatchLocationSearchState(if (isPickup) 0 else 1))
        // Both properties share one flow, so writes from onLocationSearchTypeUpdated reach readers
        // of state.
        this._pickupModeState = mutableStateFlow
        this.state = mutableStateFlow
    }

    /** The tab the user chose on the screen's toolbar (0 pickup, 1 delivery). */
    fun onLocationSearchTypeUpdated(state: DispatchLocationSearchState) {
        _pickupModeState.value = state
    }
}
