/*
 * Builds a restaurant card. RestaurantCard turns a RestaurantDisplayModel into a
 * RestaurantCardState by converting distance, name, open status and availability, and each click
 * lambda captures that same restaurant. DetailsButton draws the state as a flat Card whose color
 * and warning row depend on whether the availability state is a WarningAction. ErrorMessage
 * renders that warning's text beside an error icon. The private composables pass nothing to each
 * other except the state object and the action.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import app.restaurant.RestaurantCardState
import app.restaurant.WarningAction
import spacing.themeSpacedBy
import theme.CardShape
import theme.IconTextSpacing
import theme.LocalDqColors
import theme.LocalDqTypography
import app.ui.deals.Button

@Composable
fun RestaurantCard(
    restaurant: RestaurantDisplayModel,
    isInitialLoad: Boolean,
    onReorderClick: (RestaurantDisplayModel) -> Unit,
    onFavoriteClick: (RestaurantDisplayModel) -> Unit,
    onDetailsClick: (RestaurantDisplayModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val openStatus = restaurant.openStatus
    // This value feeds only isUnavailable. Being a WarningAction marks the card unavailable, which
    // switches the container color in DetailsButton.
    val locationActionState = restaurant.toAvailabilityState(onFavoriteClick)

    // Each lambda captures restaurant, so the callers receive the display model rather than the
    // card state. restaurantName is upper-cased and stays null when address is null.
    DetailsButton(
        modifier = modifier,
        state = RestaurantCardState(
            id = restaurant.storeNumber,
            distance = formatDistance(restaurant.distance, restaurant.distanceUnits),
            restaurantName = restaurant.address?.uppercase(),
            cityState = restaurant.cityStateProvince,
            type = restaurant.restaurantType,
            isFavorite = restaurant.isFavorite,
            favoriteContentDescription = stringResource(R.string.find_location_favorite_location),
            isUnavailable = locationActionState is WarningAction,
            shouldClearTextField = isInitialLoad,
            openStatusCategory = openStatus.toOpenStatusCategory(),
            openStatusMessage = openStatus.getOpenStatusText(),
            locationActionState = restaurant.toAvailabilityState(onFavoriteClick),
            viewDetailsButton = stringResource(R.string.find_location_details),
            onCardClick = { onDetailsClick(restaurant) },
            onFavoriteClick = { onReorderClick(restaurant) }
        ),
    )

}

@Composable
private fun DetailsButton(
    state: RestaurantCardState,
    modifier: Modifier = Modifier,
) {
    // Both colors are read from the LocalDqColors composition local, so the card follows whichever
    // provider encloses it.
    val containerColor = if (state.isUnavailable) {
        LocalDqColors.current.surfaceUnavailable
    } else {
        LocalDqColors.current.surfacePrimary
    }

    // With zero elevation the card is set apart only by its container color and CardShape.
    Card(
        onClick = state.onFavoriteClick,
        modifier = modifier,
        shape = CardShape,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        (state.locationActionState as? WarningAction)?.let { action ->
            ErrorMessage(action, Modifier)
        }

        // Card content stacks vertically, so this button always sits below any warning row and
        // runs onCardClick, which is separate from the Card's own onClick.
        Button(
            buttonText = state.viewDetailsButton,
            onClick = state.onCardClick,
        )
    }
}

/**
 * Draws the warning for a WarningAction. The icon and the message share the utility error color,
 * and the icon has no content description, so the message text carries the meaning for
 * accessibility services.
 */
@Composable
private fun ErrorMessage(action: WarningAction, modifier: Modifier) {
    // Items are spaced by IconTextSpacing and centered vertically, so the icon lines up with the
    // text beside it.
    Row(
        modifier = modifier,
        horizontalArrangement = themeSpacedBy(IconTextSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            tint = LocalDqColors.current.textIconUtilityError,
        )

        Text(
            text = action.message,
            color = LocalDqColors.current.textIconUtilityError,
            style = LocalDqTypography.current.bodySmall,
        )
    }
}
