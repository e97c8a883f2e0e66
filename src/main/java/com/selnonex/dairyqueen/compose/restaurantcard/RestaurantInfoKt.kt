/*
 * Shows the restaurant block of an order confirmation from an
 * OrderConfirmationRestaurantCardState. A full-width divider comes first, then a row with a pin
 * icon and a weighted column holding the name, the two-line address, a type and status line, an
 * optional phone action and a directions button. All text and click handlers come from the state,
 * so the composable keeps nothing of its own. The caller's modifier applies only to the row, not
 * to the divider.
 */
@file:JvmName("RestaurantInfoKt")

package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import common.ThemeDivider
import common.ThemeSpacer
import app.restaurant.OrderConfirmationRestaurantCardState
import spacing.symmetricPadding
import spacing.themePadding
import spacing.themeSpacedBy
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.Space0Point5
import theme.Space1
import theme.Space2
import theme.Space3
import app.ui.deals.ActionButton
import app.ui.deals.Button

@Composable
fun RestaurantInfoSection(
    state: OrderConfirmationRestaurantCardState,
    modifier: Modifier = Modifier,
) {
    // The divider sits outside the Row, so the row's padding does not inset it.
    ThemeDivider(Modifier.fillMaxWidth(), 1)

    // The caller's modifier gets Space3 and Space2 padding through symmetricPadding before it is
    // applied.
    Row(
        modifier = modifier.symmetricPadding(Space3, Space2),
    ) {
        // The icon is a fixed 24dp and decorative, with a null content description.
        Icon(
            painter = painterResource(R.drawable.ic_pin),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalDqColors.current.textIconBrandPrimary,
        )

        ThemeSpacer(width = Space1)

        // weight(1f) gives the column all the width left after the icon and spacer, so long text
        // wraps instead of overflowing the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = themeSpacedBy(Space1),
        ) {
            Text(
                text = state.restaurantText,
                modifier = Modifier.themePadding(end = Space0Point5),
                color = LocalDqColors.current.textIconNeutralPrimary,
                style = LocalDqTypography.current.labelMedium,
            )

            // No color is given here, so this line uses the Text default, unlike its neighbours
            // that use textIconNeutralPrimary.
            Text(
                text = state.addressTwoLine,
                modifier = Modifier.themePadding(end = Space0Point5),
                style = LocalDqTypography.current.bodyMedium,
            )

            // Together with the Space1 arrangement gaps on both sides, this leaves a wider break
            // before the type line.
            ThemeSpacer(height = Space1)

            // Type and status are joined by " | ", so "Drive-thru" and "Open now" become
            // "Drive-thru | Open now".
            Text(
                text = state.restaurantType + " | " + state.openStatusMessage,
                modifier = Modifier.themePadding(end = Space0Point5),
                color = LocalDqColors.current.textIconNeutralPrimary,
                style = LocalDqTypography.current.labelMedium,
            )

            // When phoneNumber is null, nothing is emitted and no arrangement gap is added for it.
            state.phoneNumber?.let { phoneNumber ->
                ActionButton(
                    actionText = phoneNumber,
                    onClick = state.onClickPhoneNumber,
                    textStyle = LocalDqTypography.current.labelLarge,
                )
            }

            // The label is upper-cased here, so the state can hold it in any case.
            Button(
                buttonText = state.getDirectionsButton.uppercase(),
                onClick = state.onDirectionsClick,
                modifier = Modifier.themePadding(end = Space0Point5),
            )
        }
    }
}
