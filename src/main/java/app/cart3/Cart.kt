/*
 * Holds a priced cart snapshot (totals, coupon state, handoff mode and times, items and tip
 * suggestions) with small queries derived from items and deliveryMode. The count and emptiness
 * checks go through item quantities, and the mode checks compare against DeliveryMode constants,
 * one of them by ordinal position.
 */
package app.cart3

import app.coupon2.Coupon
import app.cart.input.CouponAction
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import java.time.LocalDateTime

data class Cart(
    val id: String,
    val restaurantId: String,
    val leadTimeEstimateMinutes: Int,
    val salesTax: CurrencyAmount,
    val subtotal: CurrencyAmount,
    val tip: CurrencyAmount,
    val total: CurrencyAmount,
    val totalfees: CurrencyAmount,
    val coupon: Coupon?,
    val couponDiscount: CurrencyAmount?,
    val couponAction: CouponAction,
    val eligibleCoupon: String?,
    val couponErrorMessage: String?,
    val customerHandoffCharge: CurrencyAmount,
    val discount: CurrencyAmount,
    val timeMode: TimeMode,
    val deliveryMode: DeliveryMode,
    val deliveryAddress: CartDeliveryAddress?,
    val earliestReadyTime: LocalDateTime,
    val timeWanted: LocalDateTime?,
    val items: List<CartItem>,
    val upsells: List<Any?>?,
    val fees: List<Any?>?,
    val displayedFees: List<Any?>?,
    val customFields: List<Any?>?,
    val billingSchemes: List<Any?>?,
    val suggestedTip: CartSuggestedTip,
    val suggestedTips: List<CartSuggestedTip>,
    val allowsTip: Boolean,
) {
    /**
     * Sums quantities rather than counting lines, so items with quantities 2 and 3 give 5.
     */
    fun itemCount() = items.sumOf { it.quantity }

    fun isDineIn() = deliveryMode == DeliveryMode.DINE_IN

    fun isDispatch() = deliveryMode == DeliveryMode.DISPATCH

    /** Picked up at the store: inside or at the drive-thru (the menu's store heading, getOrderTypeLabel 0 and 2). */
    fun isPickup() = deliveryMode == DeliveryMode.PICKUP_INSIDE || deliveryMode == DeliveryMode.DRIVE_THRU

    fun isElvetro() = deliveryMode == DeliveryMode.ELVETRO

    /**
     * True for an empty item list and also when every quantity is zero.
     */
    fun isEmpty() = itemCount() == 0

    // The first three delivery modes in declaration order are immediate, the last two are not
    fun isImmediate() = when (deliveryMode.ordinal) {
        // Tied to enum position, so reordering or inserting DeliveryMode constants silently
        // changes the answer; a sixth constant reaches the throwing branch.
        0, 1, 2 -> true
        3, 4 -> false
        else -> throw NoWhenBranchMatchedException()
    }

}
