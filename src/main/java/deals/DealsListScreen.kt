package deals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.deals2.DealsEmptyUiState
import app.ui.deals.Content
import app.ui.deals.drawablePainter
import app.ui.deals.promoCard
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import app.ui2.padding
import deal.redeem.DealApplied
import theme.Space2
import theme.SpacingLocal
import theme.Instance

/**
 * The deals list for one [DealsScreenState] of deals.DealsViewModel, drawn with the in-build deals cards (promoCard)
 * and empty state (app.ui.deals.Content): nothing while loading; for a guest the sign-in card (the CMS header title,
 * else the default guest title); for a signed-in fan the running applied deal's timer card, then a card per deal
 * (its name, its expiry or else its description, "Applied" on the one in the cart), or the empty state (the CMS
 * empty-state copy, else "not available" / "check back") when there are none.
 */
@Composable
fun DealsListScreen(
    state: DealsScreenState,
    viewDeal: (Redeemable) -> Unit,
    viewActiveRedeemedDealBarcode: () -> Unit,
    onSignInSignUp: () -> Unit,
) {
    if (state.loading) return
    Column(Modifier.verticalScroll(rememberScrollState())) {
        if (state.showGuest) {
            promoCard(
                onClick = onSignInSignUp,
                title = state.guestContent?.headerTitle ?: stringResource(R.string.deals_guest_title),
                subtitle = stringResource(R.string.deals_guest_sign_in),
                iconPainter = drawablePainter(R.drawable.img_dq_rewards_horizontal_rebrand),
            )
            return@Column
        }
        val typography = SpacingLocal.current
        state.headerTitle?.let { Text(it.uppercase(), Modifier.padding(Space2.Instance), style = typography.h6Bold) }
        state.headerDescription?.let { Text(it, Modifier.padding(Space2.Instance), style = typography.body1) }
        val timer = state.appliedDealTimer
        if (timer is DealApplied) {
            promoCard(
                onClick = viewActiveRedeemedDealBarcode,
                title = stringResource(R.string.deals_your_active_deal),
                subtitle = timer.deal.name,
                iconPainter = drawablePainter(R.drawable.ic_deals_empty_rebrand),
                detail = stringResource(R.string.deals_expires_in) + " " + timer.getDisplayTime(),
            )
        }
        if (state.deals.isEmpty()) {
            Content(
                DealsEmptyUiState(
                    stringResource(R.string.content_description_deal_icon),
                    state.emptyStateTitle ?: stringResource(R.string.deals_not_available),
                    state.emptyStateBodyCopy ?: stringResource(R.string.deals_check_back),
                ),
                Modifier,
            )
        }
        val appliedText = stringResource(R.string.deals_applied)
        for (deal in state.deals) {
            promoCard(
                onClick = { viewDeal(deal) },
                title = deal.name,
                subtitle = deal.formattedExpirationDate?.let { stringResource(R.string.deals_expires_prefix, it) }
                    ?: deal.description.orEmpty(),
                iconPainter = drawablePainter(R.drawable.ic_deals_empty_rebrand),
                detail = if (deal.reference == state.appliedDeal?.reference) appliedText else null,
            )
        }
        state.freeDeliveryDisclaimerText?.let { Text(it, Modifier.padding(Space2.Instance), style = typography.body1) }
    }
}
