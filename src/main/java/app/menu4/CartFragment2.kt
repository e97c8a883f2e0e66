package app.menu4

import app.cart.input.CouponAction
import com.apollographql.apollo.api.Fragment

/**
 * The cart fragment the cart operations select, in the field order CartAdapter2 reads it. Its id
 * is read from the "id" key; money amounts are Float.
 */
data class CartFragment2(
    val cartId: String,
    val restaurantId: String,
    val leadTimeEstimateMinutes: Int,
    val salesTax: Float,
    val subtotal: Float,
    val tip: Float,
    val total: Float,
    val totalFees: Float,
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
    val customFields: List<CustomField2?>?,
    val availableUpsell: List<AvailableUpsell?>?,
    val fees: List<TenderType?>?,
    val displayedFees: List<DisplayedFee?>?,
    val items: Nodes?,
    val availableBillingMethods: List<AvailableBillingMethod2?>?,
    val allowsTip: Boolean?,
    val suggestedTipAmount: Float,
    val suggestedTipPercentage: Float,
    val suggestedTips: List<SuggestedTip?>?,
) : Fragment.Data {
    /** The cart id under the fragment's field name. */
    val id: String get() = cartId
}
