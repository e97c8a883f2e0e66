package listbody

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCard
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import lists.DealsList

/**
 * The cards of the restaurant search list (LocationsListContent.LocationsList's list content), one per restaurant in
 * list order: a tap on the card highlights it (its marker on the map), "Select location" picks it and "Details"
 * opens its details. The highlighted one is drawn raised.
 */
class LocationsListBody(
    private val locations: DealsList,
    private val highlighted: RestaurantDisplayModel?,
    private val onHighlight: (RestaurantDisplayModel) -> Unit,
    private val onSelect: (RestaurantDisplayModel) -> Unit,
    private val onClickDetails: (RestaurantDisplayModel) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(locations.map { it as RestaurantDisplayModel }) { restaurant ->
            Column(Modifier.fillMaxWidth()) {
                RestaurantCard(restaurant, Modifier.fillMaxWidth().clickable { onHighlight(restaurant) })
                if (restaurant == highlighted) {
                    Row {
                        TextButton(onClick = { onSelect(restaurant) }) {
                            Text(stringResource(R.string.find_location_select_location))
                        }
                        TextButton(onClick = { onClickDetails(restaurant) }) {
                            Text(stringResource(R.string.find_location_details))
                        }
                    }
                }
            }
        }
    }
}
