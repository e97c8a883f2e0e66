/*
 * Referral row data: an icon drawable, gift_card by default, and its copy.
 */
package app.deal.state

import app.R

data class ReferralSectionState(
    val iconRes: Int = R.drawable.gift_card,
    val copy: String
)
