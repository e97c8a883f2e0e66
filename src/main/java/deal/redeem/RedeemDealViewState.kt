/*
 * Holds the display text, code text style and expiration-time colour for the redeem-deal view.
 */
package deal.redeem

import androidx.compose.ui.graphics.Color
import d5.u0_2
import deals.redeemed.DealsRedeemCodeDealHeaderState

data class RedeemDealViewState(
    val title: String,
    val dealHeaderState: DealsRedeemCodeDealHeaderState,
    val dealRedeemedHeading: String,
    val dealRedeemedInfo: String,
    val inRestaurantCodeSubheading: String,
    val dealRedeemedCode: String,
    val dealRedeemedCodeTextStyle: u0_2,
    val dealRedeemedCodeExpiration: String,
    val dealRedeemedCodeExpirationTime: String,
    val dealRedeemedCodeExpirationTimeColor: Color,
)
