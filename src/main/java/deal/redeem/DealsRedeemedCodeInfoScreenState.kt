/*
 * Groups the header, deal header and content states that together make up the redeemed code info
 * screen.
 */
package deal.redeem

import deals.redeemed.DealsRedeemCodeDealHeaderState
import deals.redeemed.DealsRedeemCodeInfoHeaderState
import deals.redeemed.DealsRedeemedCodeInfoContentState

data class DealsRedeemedCodeInfoScreenState(
    val headerState: DealsRedeemCodeInfoHeaderState,
    val dealHeaderState: DealsRedeemCodeDealHeaderState,
    val contentState: DealsRedeemedCodeInfoContentState,
)
