/*
 * Holds the redeemed deal, its countdown text, and the warning and expiry flags.
 */
package deal.redeem

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class DealRedeemedState(
    val deal: Redeemable?,
    val timerString: String,
    val isWarningTime: Boolean,
    val isCodeExpired: Boolean
)
