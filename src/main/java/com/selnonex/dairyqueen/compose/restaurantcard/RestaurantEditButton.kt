/*
 * Renders the edit variant of the restaurant card. createEditButtonState collects the address,
 * open status, availability text and a localized edit label into a
 * RestaurantEditFavoriteCardState. EditButtonContent then shows that state in a flat Card with an
 * optional 1 dp border.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.restaurant.RestaurantEditFavoriteCardState
import com.selnonex.dairyqueen.production.R
import theme.DqSpacingDefaults
import theme.LocalDqColors

@Composable
fun RestaurantEditButton(
    restaurant: RestaurantDisplayModel,
    onEditButtonClick: () -> Unit,
    modifier: Modifier,
) {
    // borderStroke is left at its null default, so this card is drawn without a border.
    val state = createEditButtonState(
        restaurant = restaurant,
        onEditButtonClick = onEditButtonClick,
    )

    EditButtonContent(state, modifier)
}

@Composable
fun EditButtonContent(
    state: RestaurantEditFavoriteCardState,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = DqSpacingDefaults.largeInset,
        colors = CardDefaults.cardColors(containerColor = LocalDqColors.current.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = state.borderColor?.let { BorderStroke(1.dp, it) },
    ) {
        RestaurantCardContent(state)
    }
}

@Composable
fun createEditButtonState(
    restaurant: RestaurantDisplayModel,
    onEditButtonClick: () -> Unit,
    borderStroke: Color? = null,
): RestaurantEditFavoriteCardState {
    val openStatus = restaurant.openStatus

    return RestaurantEditFavoriteCardState(
        restaurant.address,
        restaurant.cityStateProvince,
        restaurant.restaurantType,
        openStatus,
        getOpenStatusText(openStatus),
        editCardAvailabilityMessage(restaurant.availabilityStatus),
        stringResource(R.string.edit_profile_edit),
        onEditButtonClick,
        borderStroke,
    )
}
