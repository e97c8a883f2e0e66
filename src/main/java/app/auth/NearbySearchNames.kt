package app.auth

/*
 * The startup cart's names for the nearby search and its outcomes.
 */

/** The nearby restaurant search. */
typealias NearbyLocationSearchUseCase = RestaurantLocator

/** The outcome of the nearby search. */
typealias CartResult = NearbyLocationResult

/** The search failed (geocoding or the restaurant request): an API error for the startup cart. */
typealias CartResultError = LocationErrorResult

/** There was no usable location to search from: a location error for the startup cart. */
typealias CartResultFailure = LocationEmptyResult

/** The restaurants found. */
typealias CartResultSuccess = LocationSuccessResult

/** The failure behind a failed search. */
val LocationErrorResult.exception: Throwable get() = th

/** Why there was nothing to search from. */
val LocationEmptyResult.exception: Throwable get() = th
