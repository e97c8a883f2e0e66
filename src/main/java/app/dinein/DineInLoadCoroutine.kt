/*
 * Runs one of two dine-in background jobs for DineInViewModel: a location lookup or cart creation.
 * The lookup maps its result to a single DineInUiState and publishes it through the view model's
 * storage flow. Cart creation reads selectedRestaurant, so a lookup must first have found a
 * restaurant, open or closed. Errors thrown inside either job are caught, logged, and turned into
 * an error UI state or a CartCreationError event.
 */
package app.dinein

import app.ui.deals.ErrorMessages
import kotlinx.coroutines.flow.update
import logging.Logger

internal class DineInLoadCoroutine(
    val viewModel: DineInViewModel,
    val caseIndex: Int
) {
    // Case 0 looks up the dine-in location, any other case creates the cart.
    suspend fun run() {
        when (caseIndex) {
            0 -> loadLocation()
            else -> createCart()
        }
    }

    /**
     * Each lookup outcome maps to exactly one UI state. Both found cases also store the restaurant
     * in selectedRestaurant so a later createCart can use it. Anything thrown, including by the
     * lookup itself, is logged and replaced with UnknownErrorState.
     */
    private suspend fun loadLocation() {
        val flow = viewModel.storage
        val unknownError = UnknownErrorState
        try {
            val lookup = viewModel.locationSource
            val state: DineInUiState = when (val location = lookup.lookUpDineInLocation()) {
                LocationPermissionDenied -> {
                    Logger.debug("Location permission denied")
                    PermissionDeniedState
                }
                LocationError -> {
                    Logger.debug("Location error")
                    LocationErrorState
                }
                NoGeofenceFound -> {
                    Logger.debug("No geofence found")
                    NoGeofenceState
                }
                is DineInLocationFound -> {
                    Logger.debug("Dine in location found: " + location.restaurant.name)
                    viewModel.selectedRestaurant = location.restaurant
                    val addressLineOne = location.restaurant.address3!!
                    val addressLineTwo = viewModel.selectedRestaurant!!.cityStateZip
                    val cart = viewModel.cartRepository.cartState.value?.cart
                    // A missing cart counts as having no items, so DineInSuccess gets false both
                    // when there is no cart and when the cart is empty.
                    val hasItems = if (cart != null) !cart.isEmpty() else false
                    DineInSuccess(addressLineOne, addressLineTwo, hasItems)
                }
                is ClosedLocationFound -> {
                    Logger.debug("Dine in location found: " + location.restaurant.name)
                    viewModel.selectedRestaurant = location.restaurant
                    RestaurantDineInClosed(viewModel.radarAdapter.toDisplayModel(location.restaurant))
                }
                UnknownLocationError -> {
                    Logger.debug("Unknown error")
                    unknownError
                }
            }
            // The state is written once, after the match, so observers only ever see the final
            // result of this lookup.
            flow.update { state }
        } catch (e: Throwable) {
            Logger.error(e, DineInLocationFailure)
            flow.update { unknownError }
        }
    }

    /**
     * Progress is shown before the request and hidden on every path: success, an error result, or
     * a thrown error. On success only a CartCreated event is queued.
     */
    private suspend fun createCart() {
        val handler = viewModel.userErrorMessageProvider
        try {
            viewModel.showProgress()
            val repository = viewModel.restaurantRepository
            // With no selected restaurant this throws, and the catch below reports it as a
            // CartCreationError like any other failure.
            val restaurantId = viewModel.selectedRestaurant!!.restaurantId
            when (val result = repository.createCart(restaurantId)) {
                is CreationSuccess -> {
                    viewModel.addEventToList(CartCreated)
                    viewModel.hideProgress()
                }
                is CreationError -> {
                    viewModel.addEventToList(
                        CartCreationError(ErrorMessages.resolve(handler.context, result.throwable))
                    )
                    Logger.error(result.throwable, DineInCartFailure)
                    viewModel.hideProgress()
                }
            }
        } catch (e: Throwable) {
            viewModel.addEventToList(CartCreationError(ErrorMessages.resolve(handler.context, e)))
            viewModel.hideProgress()
            Logger.error(e, DineInCartFailure)
        }
    }
}
