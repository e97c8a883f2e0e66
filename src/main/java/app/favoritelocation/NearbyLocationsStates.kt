package app.favoritelocation

import app.compose.ui.CodeCardContent

/** The edit-favorite-location screen's state (declared as State) under the name the nearby search's view model uses. */
typealias EditFavoriteLocationState = State

/** No search has run yet. */
object LocationsInitial : CodeCardContent()

/** Nothing to list (the search failed, or found no restaurant): the guest searches by address. */
object SearchSource : CodeCardContent()

/** Location services are off: the guest is asked to turn them on or to search by address. */
object LocationErrorState : CodeCardContent()

/** The restaurants found, available and unavailable, under the name the view model gives them. */
typealias LocationsLoaded = LocationsFound

/** No usable location to search around (reported as the screen's location error). */
val LocationErrorMessage: LocationErrorType get() = LocationErrorType.LOCATION_ERROR

/** The nearby restaurant request failed (reported as the screen's API error). */
val ApiErrorMessage: EditFavoriteLocationApiErrorType get() = EditFavoriteLocationApiErrorType.API_ERROR

/** The search around a searched address threw. */
val SearchTermFailureMessage: GetNearbyRestaurantsErrorType get() = GetNearbyRestaurantsErrorType.GET_NEARBY_RESTAURANTS_ERROR

/** The search around the device's location threw. */
val LocationEnabledFailureMessage: GetNearbyRestaurantsErrorType get() = GetNearbyRestaurantsErrorType.GET_NEARBY_RESTAURANTS_ERROR
