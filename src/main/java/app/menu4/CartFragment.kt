/*
 * Holds a cart's contents, pricing, coupon, tip and delivery details as immutable Apollo fragment
 * data, with no logic beyond what a data class provides.
 */
package app.menu4

import app.cart.input.CouponAction
import com.apollographql.apollo.api.Fragment

/**
 * Non-null members such as id, total and couponAction must be given at construction. coupon,
 * deliveryAddress, items and every List<Any?>? field may be null, and list elements may be null
 * too.
 */
data class CartFragment(
    val id: String,
    val restaurantId: String,
    val leadTimeEstimateMinutes: Int,
    val salesTax: Float,
    val subtotal: Float,
    val tip: Float,
    val total: Float,
    val totalfees: Float,
    val coupon: Coupon?,
    val couponAction: CouponAction,
    val couponDiscount: Float,
    val eligibleCoupon: String?,
    val couponErrorMessage: String?,
    val customerHandoffCharge: Float,
    val discount: Float,
    val timeMode: String,
    val timeWanted: String?,
    val deliveryMode: String,
    val deliveryAddress: DeliveryAddress2?,
    val earliestReadyTime: String,
    val customFields: List<Any?>?,
    val availableUpsell: List<Any?>?,
    val fees: List<Any?>?,
    val displayedFees: List<Any?>?,
    val items: ApiClient?,
    val availableBillingMethods: List<Any?>?,
    val allowsTip: Boolean?,
    val suggestedTipAmount: Float,
    val suggestedTipPercentage: Float,
    val suggestedTips: List<Any?>?,
) : Fragment.Data
