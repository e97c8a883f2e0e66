package app.favorites.nav

/**
 * The three sections below the favorite-location search bar under the names the screen
 * (SelectFavoriteLocationKt) builds and matches them by: the location prompt, the no-results
 * message and the restaurants found.
 */
typealias RequestLocationState = RequestLocation

typealias NoResultsState = NoResults

typealias RestaurantResultsState = Results
