/*
 * Builds sample rewards-card data and two composables that wrap rewards content in themed,
 * rounded, elevated surfaces. renderRewardsCard hands the whole state to renderRewardsCardContent.
 * PointsHeader hands only three fields to PointsHeaderContent. The two wrappers differ only in
 * outer padding and background color.
 */
package app.checkout.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import layout.spacedPadding
import theme.CardShape
import theme.Spacing
import theme.StartSpacing
import theme.ThemeProvider

/**
 * uppercase() with no argument does not depend on the device locale, so the title reads the same
 * on every device.
 */
val rewardsHeaderText = "Don't lose your Acme Points".uppercase()

/**
 * The onClick lambda is empty, so the sample button does nothing when tapped.
 */
val createAccountButtonContent = CreateAccountButtonContent(
    text = "Create Account Now",
    onClick = {}
)

/**
 * Sample state with fixed values. Points is a display string here rather than a number, so any
 * formatting has to happen before the state is built.
 */
val previewState = CheckoutPointsCardState(
    rewardsHeader = R.drawable.img_dq_rewards_horizontal_rebrand,
    rewardsHeaderContentDesc = "Acme Rewards",
    cardTitle = rewardsHeaderText,
    cardSubtitle = "Acme Points from your purchase will expire without an account.",
    pointsStar = R.drawable.ic_rewards_points_star,
    points = "45",
    acmePointsText = "Acme Points",
    createAccountButtonContent = createAccountButtonContent
)

@Composable
fun PointsHeader(rewardsHeader: Int,
                 rewardsHeaderContentDesc: String,
                 cardTitle: String) {
    Surface(
        shape = CardShape,
        color = ThemeProvider.current.containBrandPrimaryLow,
        shadowElevation = 2.dp
    ) {
        PointsHeaderContent(rewardsHeader, rewardsHeaderContentDesc, cardTitle)
    }
}

@Composable
fun renderRewardsCard(state: CheckoutPointsCardState) {
    val cardBackgroundColor = ThemeProvider.current.cardBackground

    // Unlike PointsHeader, this surface has outer padding and uses the card background color
    // instead of the low brand color.
    Surface(
        modifier = Modifier.spacedPadding(
            StartSpacing.Default,
            Spacing.Default,
            Spacing.Default,
            Spacing.Default
        ),
        shape = CardShape,
        color = cardBackgroundColor,
        shadowElevation = 2.dp
    ) {
        renderRewardsCardContent(state)
    }
}
