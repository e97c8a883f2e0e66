package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.restaurant.AvailabilityStatus
import app.restaurant.RestaurantEditFavoriteCardState
import com.selnonex.dairyqueen.production.R
import theme.LocalDqColorScheme
import theme.LocalDqTypography

/**
 * The inside of the favorite-restaurant card with its edit action, under the name EditButtonContent calls
 * (RestaurantEditButton.kt:47; the edit-profile form and the sign-up form's favorite location): address, city and
 * state, restaurant type, the open status text and, when there is one, the availability message, with the edit button
 * that opens the location choice.
 */
@Composable
internal fun RestaurantCardContent(state: RestaurantEditFavoriteCardState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            state.address?.let { Text(text = it, style = LocalDqTypography.current.label) }
            Text(text = state.cityStateProvince, style = LocalDqTypography.current.body)
            state.restaurantType?.let {
                Text(text = it, color = LocalDqColorScheme.current.textIconNeutralSecondaryBase, style = LocalDqTypography.current.bodySmall)
            }
            Text(text = state.openStatusMessage, style = LocalDqTypography.current.bodySmall)
            state.availabilityStatusMessage?.let {
                Text(text = it, color = LocalDqColorScheme.current.textIconNeutralSecondaryBase, style = LocalDqTypography.current.bodySmall)
            }
        }
        TextButton(onClick = state.onEditButtonClick) {
            Text(text = state.editButtonText)
        }
    }
}

/** The card's border colour (strokeColor) under the name EditButtonContent reads (RestaurantEditButton.kt:45). */
internal val RestaurantEditFavoriteCardState.borderColor: Color? get() = strokeColor

/**
 * The card's note on where mobile ordering does not reach: Texas stores (online ordering not supported there) and
 * Quebec stores; no note for any other status.
 */
@Composable
internal fun editCardAvailabilityMessage(availabilityStatus: AvailabilityStatus): String? = when (availabilityStatus) {
    AvailabilityStatus.Texas -> stringResource(R.string.find_location_online_ordering_not_supported_at_this_location)
    AvailabilityStatus.Quebec -> stringResource(R.string.location_detail_quebec_stores_not_supported)
    else -> null
}
