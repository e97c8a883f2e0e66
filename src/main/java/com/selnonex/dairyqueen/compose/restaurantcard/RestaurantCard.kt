/*
 * Maps a RestaurantDisplayModel to a RaldaNoRestaurantCardState using the general openStatus, then
 * renders it in a bordered card through RestaurantCardContent and RestaurantBody.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.foundation.border
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.restaurant.RaldaNoRestaurantCardState
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus
import com.selnonex.dairyqueen.production.R
import theme.DqShapes
import theme.LocalDqColorScheme
import java.util.Locale

@Composable
internal fun RestaurantCard(
    restaurant: RestaurantDisplayModel,
    modifier: Modifier
) {
    val openStatus: OpenStatus = restaurant.openStatus
    // The address is uppercased with Locale.ROOT so the result does not depend on the device
    // locale, and a null address stays null. The favorite label is resolved whatever the value of
    // isFavorite.
    val information = RaldaNoRestaurantCardState(
        distanceInLocalUnits = formatDistance(restaurant.distance, restaurant.distanceUnits),
        address = restaurant.address?.uppercase(Locale.ROOT),
        cityStateProvince = restaurant.cityStateProvince,
        restaurantType = restaurant.restaurantType,
        isFavorite = restaurant.isFavorite,
        favoriteText = stringResource(R.string.find_location_favorite_location),
        openStatus = openStatus,
        openStatusMessage = getOpenStatusText(openStatus)
    )

    RestaurantCardContent(state = information, modifier = modifier)
}

@Composable
fun RestaurantCardContent(
    state: RaldaNoRestaurantCardState,
    modifier: Modifier
) {
    val colors = LocalDqColorScheme.current
    val cardColors = CardDefaults.cardColors(containerColor = colors.containNeutralPrimaryBase)
    val shape = DqShapes.card
    // The 2 dp border uses the same shape as the card so the outline follows its corners. Its
    // elevation is 2 dp, lower than the 6 dp of the dispatch card.
    Card(
        modifier = modifier.border(2.dp, colors.decoNeutralPrimaryBase, shape),
        shape = shape,
        colors = cardColors,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        RestaurantBody(
            state = state
        )
    }
}
