/*
 * Pairs a section heading string with the text-field state holding the referral code.
 */
package signup

import app.compose3.BasicTextFieldState

public data class ReferralCodeSectionState(
        val heading: String,
        val referralCode: BasicTextFieldState
)
