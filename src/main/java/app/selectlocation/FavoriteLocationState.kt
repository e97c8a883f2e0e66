package app.selectlocation

/**
 * Whether a restaurant in the list is the one chosen as favorite.
 */
abstract class FavoriteLocationState
