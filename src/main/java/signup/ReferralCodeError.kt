/*
 * Wraps the Throwable of a referral code problem as a SignUpMarker case.
 */
package signup

internal data class ReferralCodeError(
    val throwable: Throwable,
) : SignUpMarker()
