/*
 * Holds the last applied coupon event and coupon error, both starting null.
 */
package app.coupon

import app.account.CouponRepository

internal class CouponViewModel(
    private val couponRepository: CouponRepository
) {

    var appliedCoupon: CouponAppliedEvent? = null
    var couponError: CouponUiState? = null
}
