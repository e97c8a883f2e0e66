package app.deals.detail

import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

/**
 * Immutable snapshot; removeDeal changes isDealApplied by copying the state.
 */
data class DealDetailState(
    val deal: Redeemable,
    val isDealApplied: Boolean,
    val fromCart: Boolean,
    val dealLegalCopy: String?,
    val fallbackLocale: DqAppCountry,
    /** Hides the redeem-in-restaurant code card; nothing of the view model sets it yet, so the card shows for every deal that is not mobile-only. */
    val isCodeCardHidden: Boolean = false,
)
