/*
 * Turns a search location state into a camera move for the map and into how the search bar looks.
 * buildCameraUpdate picks either a centre point with a zoom or a bounds box with padding, using
 * the restaurant results and the searched point. buildSearchBarState switches the outline colour,
 * text, text colour and clear control on whether a search location is set. isSearchBarVisible
 * reads the location-permission flag from either state kind.
 */
package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.ui.MapCameraPositionState
import app.location.search.SearchBarState
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.selnonex.dairyqueen.production.R
import theme.LocalDqColors

internal object SearchMapCameraUtils {
    @Composable
    fun buildCameraUpdate(
        locationState: SearchLocationState,
        cameraPositionState: app.callbacks.CameraPosition
    ): MapCameraUpdate {
        return when (locationState) {
            is ResultsWithLocationState -> {
                // The context is read here only for the screen metrics that the padding in the
                // multi-result case needs.
                val context = LocalContext.current
                val restaurants = locationState.restaurants
                val searchLocation = locationState.searchLocation

                when {
                    restaurants.size == 1 -> {
                        val restaurant = restaurants.first()
                        val target = LatLng(restaurant.lat, restaurant.lng)
                        // A single result is centred at zoom 15, and the searched point is ignored
                        // even when it exists.
                        MapCameraUpdate(cameraPositionState, ZoomState(target, 15f))
                    }

                    restaurants.isNotEmpty() -> {
                        val latLngBoundsBuilder = LatLngBounds.Builder()
                        for (restaurantState in restaurants) {
                            latLngBoundsBuilder.include(LatLng(restaurantState.lat, restaurantState.lng))
                        }
                        if (restaurants.size > 1) {
                            // The searched point is added to the box so that the camera frames it
                            // together with every result.
                            searchLocation?.latLng?.let { latLngBoundsBuilder.include(it) }
                        }
                        val bounds = latLngBoundsBuilder.build()
                        val displayMetrics = context.resources.displayMetrics
                        // Padding is 20% of the screen width in dp, truncated; for example, 1080
                        // px at density 2.75 gives 392.7 dp, then 78.5, then 78.
                        val padding = ((displayMetrics.widthPixels / displayMetrics.density) * 0.2f).toInt()
                        MapCameraUpdate(cameraPositionState, CameraBoundsState(bounds, padding))
                    }

                    else -> {
                        // With no results, the camera centres on the searched point at zoom 12 if
                        // one is set. Otherwise it falls back to the fixed coordinates at zoom
                        // 0.5.
                        val target: LatLng =
                            LatLng(searchLocation?.latLng?.latitude ?: 39.8097343, searchLocation?.latLng?.longitude ?: -98.5556199)
                        MapCameraUpdate(
                            cameraPositionState,
                            ZoomState(target, if (searchLocation?.latLng != null) 12f else 0.5f)
                        )
                    }
                }
            }

            else -> {
                // Every other state kind follows the same rule as an empty result list: the
                // searched point at zoom 12, or the fixed fallback at zoom 0.5.
                val searchLocation = locationState.searchLocation
                val lat = searchLocation?.latLng?.latitude
                val lng = searchLocation?.latLng?.longitude
                if (lat != null && lng != null) {
                    val change = ZoomState(
                        LatLng(lat, lng), 12f)
                    MapCameraUpdate(cameraPositionState, change)
                }
                else {
                    MapCameraUpdate(
                        cameraPositionState,
                        ZoomState(LatLng(39.8097343, -98.5556199), 0.5f)
                    )
                }
            }
        }
    }

    @Composable
    fun buildSearchBarState(
        locationState: SearchLocationState, onClickSearchBar: () -> Unit
    ): SearchBarState {
        return SearchBarState(
            searchBarOutlineColor = locationState.searchLocation?.let {
                // A set search location gets the focused border and primary text colour. Without
                // one, the bar shows the plain border, secondary text and the prompt string.
                LocalDqColors.current.borderFocused
            } ?: LocalDqColors.current.border,
            searchBarText = locationState.searchLocation?.addressText ?: stringResource(R.string.find_location_address_city_amp_state_or_zip_code),
            searchBarTextColor = locationState.searchLocation?.let {
                LocalDqColors.current.textPrimary
            } ?: LocalDqColors.current.textSecondary,
            showClearSearchBar = locationState.searchLocation != null,
            onClickSearchBar = onClickSearchBar
        )
    }

    /**
     * Any state that is not NoResultsLocationState is cast to ResultsWithLocationState, so a third
     * subtype would throw ClassCastException here.
     */
    fun isSearchBarVisible(locationState: SearchLocationState): Boolean {
        return when (locationState) {
            is NoResultsLocationState -> locationState.locationPermissionsEnabled
            else -> (locationState as ResultsWithLocationState).locationPermissionsEnabled
        }
    }

}
