/*
 * Renders the favorite-location section of a sign-up form. When no location is chosen it shows a
 * tappable card, and once one is picked it shows a restaurant card with an edit button.
 * FavoriteLocationContent picks the branch from the state's type. Both branches draw the same
 * divider, indented column and heading before their own body, reading colors and type styles from
 * the composition locals.
 */
package signup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.CardShape
import app.theme.LocalDqColors
import app.theme.LocalDqTypography
import app.theme.MediumSpacing
import app.theme.SmallSpacing
import app.ui.components.PaddedSpacer
import app.selectlocation.FavoriteLocationState
import app.ui.spacing.padding
import app.favorites.nav.Selected as SelectedState
import app.favorites.nav.Unselected as UnselectedState
import com.selnonex.dairyqueen.compose.restaurantcard.EditButtonContent

private val selectFavoriteLocationTitle: String = "Select favorite location".uppercase()

@Composable
fun FavoriteLocationContent(state: FavoriteLocationState) {
    // Each branch receives the state already smart-cast to its subtype, so the card composables
    // can read subtype-only fields such as restaurantState or errorText.
    when (state) {
        is UnselectedState -> LocationCardContent(state)
        is SelectedState -> RestaurantCardContent(state)
    }
}

@Composable
fun RestaurantCardContent(state: SelectedState) {
    // The divider's vertical padding separates this section from whatever sits above it in the
    // form.
    HorizontalDivider(Modifier.fillMaxWidth().padding(vertical = MediumSpacing))
    Column(
        Modifier
            .padding(horizontal = MediumSpacing)
            .padding(start = MediumSpacing)
            .padding(top = SmallSpacing)
    ) {
        Text(state.heading, style = LocalDqTypography.current.heading)
        PaddedSpacer(SmallSpacing)
        // Editing is handed to EditButtonContent, which takes the selected restaurant's own state
        // rather than this heading state.
        EditButtonContent(state.restaurantState)
    }
}

@Composable
fun LocationCardContent(state: UnselectedState) {
    HorizontalDivider(Modifier.fillMaxWidth().padding(vertical = MediumSpacing))
    Column(
        Modifier
            .padding(horizontal = MediumSpacing)
            .padding(start = MediumSpacing)
            .padding(top = SmallSpacing)
    ) {
        Text(state.heading, style = LocalDqTypography.current.heading)

        PaddedSpacer(SmallSpacing)

        // The whole card is clickable through state.onClick. Its border color comes from the
        // state, so the caller can outline the card differently, for example on error, without
        // changing this layout.
        Surface(
            onClick = state.onClick,
            modifier = Modifier.padding(vertical = SmallSpacing),
            shape = CardShape,
            color = LocalDqColors.current.cardBackground,
            contentColor = LocalDqColors.current.onCardBackground,
            shadowElevation = 2.dp,
            border = BorderStroke(1.dp, state.borderColor)
        ) {
            Text(state.text)
        }
        // The caption is drawn only when errorText is non-null; with null the column ends right
        // after the card.
        state.errorText?.also {
            Text(
                it,
                color = LocalDqColors.current.error,
                style = LocalDqTypography.current.caption
            )
        }
    }
}
