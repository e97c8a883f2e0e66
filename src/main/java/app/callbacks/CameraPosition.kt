package app.callbacks

/**
 * The map camera of the restaurant search results: the maps-compose camera position state, which
 * the map draws from and the screen animates (CameraUpdateLambda, RestaurantCardViews).
 */
typealias CameraPosition = com.google.maps.android.compose.CameraPositionState
