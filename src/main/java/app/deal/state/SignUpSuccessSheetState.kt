/*
 * Holds everything the sign-up success sheet shows; the referral section, deal section and
 * view-deals button may be null.
 */
package app.deal.state

import com.selnonex.dairyqueen.R

/**
 * The sprinkles image has a default drawable, so callers may omit it.
 */
data class SignUpSuccessSheetState(
    val sprinklesImageRes: Int = R.drawable.img_sprinkles_bottom_banner,
    val heading: String,
    val subHeading: String,
    val referralSection: ReferralSectionState?,
    val dealSectionHeading: String,
    val dealSection: DealSection?,
    val startOrderButtonState: ButtonState,
    val viewDealsButtonState: ButtonState?
)
