/*
 * Draws the map's small floating button, whose tap runs the state's search-with-current-location
 * callback.
 */
package app.compose.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R

/** The map's "search with my location" button (RestaurantCardViews.MapContent): searches around the device. */
@Composable
internal fun MyLocationButton(state: RestaurantSearchResultsContentState) {
    // The state's callback is passed as the click handler itself, so each tap calls it directly.
    SmallFloatingActionButton(onClick = state.onClickSearchWithCurrentLocation, modifier = Modifier.padding(16.dp)) {
        // With a null contentDescription, screen readers give the icon no label.
        Icon(painterResource(R.drawable.ic_locate), contentDescription = null)
    }
}
