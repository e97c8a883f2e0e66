package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

/**
 * Content search result holding the coupon widgets. "search" is required.
 */
@JsonClass(generateAdapter = true)
data class CouponContentResponse(
    val search: List<ActiveCouponResponse>,
) {
    /**
     * The coupon widgets found; the first one is used.
     */
    val activeCoupons: List<ActiveCouponResponse>
        get() = search

    /**
     * One coupon widget with its active coupons.
     */
    @JsonClass(generateAdapter = true)
    class ActiveCouponResponse {
        var activeCoupons: List<CouponContentResponse>? = null
    }

    /**
     * The texts and limits of one coupon. Title and code are required; the rest may be absent.
     */
    @JsonClass(generateAdapter = true)
    class CouponContentResponse {
        var title: String? = null
        var couponCode: String? = null
        var spendMinimum: String? = null
        var maxDeliveryFee: String? = null
        var supportedHandoffMethods: List<String>? = null
        var successHeader: String? = null
        var successBody: String? = null
        var dealError: String? = null
        var rewardError: String? = null
        var dealDisclaimer: String? = null
        var rewardDisclaimer: String? = null
        var trackerEligible: String? = null
        var trackerEligibleDisclaimer: String? = null
        var trackerApplied: String? = null
        var trackerError: String? = null
        var couponAppliedErrorReceived: String? = null
    }
}
