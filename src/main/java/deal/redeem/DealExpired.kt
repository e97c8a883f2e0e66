/*
 * Marks a deal whose timer has run out, keeping the deal itself.
 */
package deal.redeem

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class DealExpired(val deal: Redeemable) : DealRemainingTimeState()
