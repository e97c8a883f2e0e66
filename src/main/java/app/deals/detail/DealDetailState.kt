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
    val fallbackLocale: DqAppCountry
)
