/*
 * Builds the standard restaurant list card. RestaurantCard reduces a RestaurantDisplayModel to a
 * RestaurantFavoriteCardState by formatting distance, open status and availability.
 * RestaurantCardContainer then hands that state to a flat Card whose onClick comes from the state.
 * RestaurantCardDetails prints the address lines in upper case, and RestaurantFavoriteToggle
 * decides whether the favorite control appears at all.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.restaurant.RestaurantFavoriteCardState
import components.FavoriteToggle
import theme.DqSpacingDefaults
import theme.LocalDqColors
import theme.LocalDqTypography

/**
 * Standard restaurant list item.
 */
@Composable
fun RestaurantCard(
    restaurant: RestaurantDisplayModel,
    onClick: (RestaurantDisplayModel) -> Unit,
    allowFavoriting: Boolean,
    modifier: Modifier,
) {
    val openStatus = restaurant.openStatus
    // Kept across recompositions until onClick or restaurant changes.
    val onCardClick = remember(onClick, restaurant) {
        { onClick(restaurant) }
    }
    val availabilityMessage = getAvailabilityMessage(restaurant.availabilityStatus)
    val showStateWarning = restaurant.shouldShowStateWarning(true)
    val distanceText = formatDistance(
        distance = restaurant.distance,
        units = restaurant.distanceUnits,
    )
    val openStatusCategory = openStatus.toOpenStatusCategory()
    val openStatusText = getOpenStatusText(openStatus)
    // Remembered on both keys. When the state warning is shown the tap does nothing; otherwise it
    // forwards to onCardClick, which calls onClick with this restaurant.
    val onStateClick = remember(showStateWarning, onCardClick) {
        { if (!showStateWarning) onCardClick() }
    }
    // The arguments are positional, so their order must follow the constructor. The second one is
    // true exactly when an availability message exists.
    val restaurantCardState = RestaurantFavoriteCardState(
        distanceText,
        availabilityMessage != null,
        restaurant.address,
        restaurant.cityStateProvince,
        restaurant.restaurantType,
        openStatusCategory,
        openStatusText,
        availabilityMessage,
        allowFavoriting,
        showStateWarning,
        onStateClick,
    )

    RestaurantCardContainer(restaurantCardState, modifier)
}

@Composable
fun RestaurantCardContainer(state: RestaurantFavoriteCardState, modifier: Modifier) {
    Card(
        onClick = state.onClick,
        modifier = modifier,
        shape = DqSpacingDefaults.largeInset,
        colors = CardDefaults.cardColors(containerColor = LocalDqColors.current.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        ScreenContent(state)
    }
}

@Composable
fun RestaurantCardDetails(state: RestaurantFavoriteCardState) {
    val address = state.address
    Column {
        // A null address drops its line, leaving only the city line.
        if (address != null) {
            Text(
                text = address.uppercase(),
                style = LocalDqTypography.current.label,
                color = LocalDqColors.current.labelText,
            )
        }
        Text(
            text = state.cityStateProvince.uppercase(),
            style = LocalDqTypography.current.label,
            color = LocalDqColors.current.labelText,
        )
    }
}

@Composable
fun RestaurantFavoriteToggle(
    isFavorite: Boolean,
    allowFavoriting: Boolean,
    modifier: Modifier = Modifier,
) {
    // The toggle shows when favoriting is allowed or the item is already a favorite, so with
    // allowFavoriting false and isFavorite true it still appears.
    if (allowFavoriting || isFavorite) {
        FavoriteToggle(isFavorite, modifier, nativeID = "toggle-favorite", onCheckedChange = {})
    }
}
