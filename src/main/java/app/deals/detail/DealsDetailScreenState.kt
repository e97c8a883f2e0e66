/*
 * Holds everything DealsDetailScreen needs as already-resolved values: localized strings,
 * callbacks, the remembered snackbar host, and nullable sections where null means the section is
 * not drawn.
 */
package app.deals.detail

import androidx.compose.material3.SnackbarHostState
import app.loyalty.model.RedeemableBackground
import app.deals3.DealsPillContent
import app.actions.RedeemableAddedToOrderCardContent
import app.actions.TermsConditionsSectionContent

/**
 * DealsDetailRoute builds a new instance on every recomposition, and only snackbarHostState is the
 * same object across instances.
 */
internal data class DealsDetailScreenState(
    val toolbarTitle: String,
    val imageURL: String,
    val redeemableBackground: RedeemableBackground,
    val dealsDetailPillContent: DealsPillContent,
    val dealTitle: String,
    val dealDescription: String?,
    val dealExpiresText: String?,
    val useInMobileOrderButtonContent: MobileOrderButtonContent?,
    val dealAddedToOrderCardContent: RedeemableAddedToOrderCardContent,
    val dealIsAppliedToCart: Boolean,
    val codeCardContent: CodeCardContent?,
    val termsConditionsContent: TermsConditionsSectionContent,
    val onClosePressed: () -> Unit,
    val snackbarHostState: SnackbarHostState,
)
