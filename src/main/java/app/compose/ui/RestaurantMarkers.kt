package app.compose.ui

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * The restaurant search map's pins (RestaurantCardViews.MapContent): one marker per listed restaurant; a tap on a
 * marker highlights its restaurant (the list scrolls to its card). Without results there are no pins.
 */
@Composable
internal fun RestaurantMarkers(state: RestaurantSearchResultsContentState) {
    val results = state.resultsState as? ResultsState ?: return
    results.restaurantSearchResults.forEach { item ->
        val restaurant = item as RestaurantDisplayModel
        Marker(
            state = MarkerState(position = LatLng(restaurant.lat, restaurant.lng)),
            title = restaurant.address,
            onClick = {
                results.onHighlightRestaurant(restaurant)
                false
            },
        )
    }
}
