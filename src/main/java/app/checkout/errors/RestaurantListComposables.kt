/*
 * Lays out restaurant cards in a centered vertical column with Space2 between items. Each card is
 * clickable and reports its model to onSelectLocation. When scheduled delivery is on, a Schedule
 * ahead button under the card reports the same model to onScheduleAhead. A sample restaurant model
 * built from fixed positional values sits alongside the layout.
 */
package app.checkout.errors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.production.R
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType
import app.ui2.spacing
import app.ui2.spacedBy
import collections.DealsList
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCard
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import theme.Spacing

/** Sample restaurant data **/
private val sampleRestaurant = RestaurantDisplayModel(
    null,
    null,
    "1.2",
    DistanceUnits.Miles,
    "888",
    "123 Main St",
    "Springfield, IL",
    "62704",
    DqAppCountry.US,
    "IL",
    "Food & Treat",
    null,
    false,
    AvailabilityStatus.ITPOpen,
    true,
    RestaurantDisplayModel.OpenStatus.Open,
    RestaurantDisplayModel.OpenStatus.Open,
    RestaurantDisplayModel.OpenStatus.Open,
    false,
    39.801,
    -89.653,
    MapIconType.OnlineAvailable
)

/** Render **/
@Composable
fun renderRestaurantList(
    modifier: Modifier = Modifier,
    locations: DealsList,
    onSelectLocation: (RestaurantDisplayModel) -> Unit,
    onScheduleAhead: (RestaurantDisplayModel) -> Unit,
    isScheduledDeliveryEnabled: Boolean
) {
    Column(
        modifier = modifier.spacing(Spacing.Space2),
        verticalArrangement = spacedBy(Spacing.Space2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each element is cast to RestaurantDisplayModel, and a non-matching element throws. An
        // empty list leaves the column with no children.
        locations.forEach { model ->
            RestaurantCard(
                restaurant = model as RestaurantDisplayModel,
                modifier = Modifier.clickable { onSelectLocation(model) }
            )
            // The card's "Schedule ahead" action: with the flag on, where the restaurant delivers ahead.
            if (isScheduledDeliveryEnabled && model.supportsScheduledDelivery) {
                TextButton(onClick = { onScheduleAhead(model) }) {
                    Text(stringResource(R.string.dispatch_restaurant_selection_schedule_ahead_button))
                }
            }
        }
    }
}
