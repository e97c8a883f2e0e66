package app.checkout.points

import androidx.compose.runtime.Composable
import app.checkout.ui.CheckoutPointsCardState
import app.checkout.ui.CreateAccountButtonContent
import app.checkout.ui.renderRewardsCard

/** The estimated-points card of checkout, under the name the checkout screen builds it by. */
typealias PointsCardState = CheckoutPointsCardState

/** The card's create-account button, shown to guests. */
typealias PointsCardButton = CreateAccountButtonContent

/** Shows the estimated-points card. */
@Composable
fun PointsCard(state: PointsCardState) {
    renderRewardsCard(state)
}
