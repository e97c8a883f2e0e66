package app.favoritelocation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCard
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import theme.DqShapes
import theme.LocalDqColorScheme

/**
 * The favorite-location picker's restaurant list (SelectFavoriteLocationScreen): the restaurants that
 * can become the favorite, the one whose location id is [selectedRestaurant] outlined in the brand
 * color, then those outside the rewards program, which cannot be picked. The source form of the
 * compiled RestaurantSelectionKt.SelectRestaurantsSection (a LazyColumn over the two lists).
 */
@Composable
fun SelectRestaurantsSection(
    availableRestaurants: List<RestaurantDisplayModel>,
    unAvailableRestaurants: List<RestaurantDisplayModel>,
    selectRestaurant: (RestaurantDisplayModel) -> Unit,
    selectedRestaurant: String?,
    modifier: Modifier,
) {
    val selectedBorder = LocalDqColorScheme.current.borderBrandPrimaryBase
    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        items(availableRestaurants) { restaurant ->
            val card = Modifier.fillMaxWidth().clickable { selectRestaurant(restaurant) }
            RestaurantCard(
                restaurant,
                if (restaurant.locationId == selectedRestaurant) card.border(3.dp, selectedBorder, DqShapes.card) else card
            )
        }
        items(unAvailableRestaurants) { restaurant ->
            RestaurantCard(restaurant, Modifier.fillMaxWidth().alpha(0.5f))
        }
    }
}
