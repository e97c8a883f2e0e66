package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.restaurant.RaldaNoRestaurantCardState
import theme.LocalDqColorScheme
import theme.LocalDqTypography

/**
 * The body of the restaurant card RestaurantCardContent draws (the confirm-location sheet's card): the
 * address (uppercased by the caller; left out when null), city and state, type and open status, and on
 * the right the distance and, for a favourite, the favourite label.
 */
@Composable
fun RestaurantBody(state: RaldaNoRestaurantCardState) {
    val colors = LocalDqColorScheme.current
    val typography = LocalDqTypography.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            state.address?.let { address ->
                Text(text = address, color = colors.textIconNeutralPrimary, style = typography.labelMedium)
            }
            Text(text = state.cityStateProvince, color = colors.textIconNeutralPrimary, style = typography.bodyMedium)
            // A restaurant without a type shows the open status alone.
            val statusLine = state.restaurantType?.let { "$it | ${state.openStatusMessage}" } ?: state.openStatusMessage
            Text(text = statusLine, color = colors.textIconNeutralPrimary, style = typography.labelMedium)
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            state.distanceInLocalUnits?.let { distance ->
                Text(text = distance, color = colors.textIconNeutralPrimary, style = typography.labelMedium)
            }
            if (state.isFavorite) {
                Text(text = state.favoriteText, color = colors.textIconBrandPrimary, style = typography.labelMedium)
            }
        }
    }
}
