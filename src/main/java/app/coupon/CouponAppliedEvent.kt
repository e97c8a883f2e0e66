/*
 * Immutable pair of an optional message header and body.
 */
package app.coupon

data class CouponAppliedEvent(
    val messageHeader: String?,
    val messageBody: String?
)
