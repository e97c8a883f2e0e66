package app.coupon

/**
 * A coupon the cart could not apply: its code. CartViewModel.handleCouponEvents shows a
 * CouponErrorNotification for it once and logs the failure.
 */
data class CouponUiState(
    val couponCode: String?,
)
