package app.compose.ui

import app.compose2.SingleFlightRunner
import app.compose3.AppBarAction
import app.location.search.SearchBarState

/**
 * Maintains screen UI state for the restaurant search results content.
 *
 * @param isToolbarHidden true if the toolbar should be hidden, false otherwise.
 * @param title the search bar's title.
 * @param navigationAction the navigation action.
 * @param filterAction optional filter action.
 * @param showLoading true if currently loading, false otherwise.
 * @param mapCameraPositionState the map's [MapCameraPositionState].
 * @param resultsState the state for each of the results. This may consist of a no results screen
 * or results screen.
 * @param showSearchWithLocation whether to show the search with location item or not.
 * @param onClickSearchWithCurrentLocation the action to perform when the search with location item
 * is clicked.
 * @param searchBarState the [SearchBarState] of the search bar.
 * @param snackbarHostState the [SingleFlightRunner] for showing snackbars.
 */
internal data class RestaurantSearchResultsContentState(
    val isToolbarHidden: Boolean,
    val title: String,
    val navigationAction: AppBarAction,
    val filterAction: SearchResultsFilterAction?,
    val showLoading: Boolean,
    val mapCameraPositionState: MapCameraPositionState,
    val resultsState: CodeCardContent,
    val showSearchWithLocation: Boolean,
    val onClickSearchWithCurrentLocation: () -> Unit,
    val searchBarState: SearchBarState,
    val snackbarHostState: SingleFlightRunner
) {
    /** With the toolbar hidden the screen sits inside another (the pickup tab), whose host already pads for the system bars. */
    val isWindowInsetsConsumed: Boolean
        get() = isToolbarHidden

    /** The map's camera (its position state and the pending move), under the name the map content reads it by. */
    val camera: MapCameraPositionState
        get() = mapCameraPositionState

    /** The device location is shown and searchable (the "my location" button) exactly when the search with location is. */
    val isMyLocationEnabled: Boolean
        get() = showSearchWithLocation
}
