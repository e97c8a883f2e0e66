/*
 * Immutable view of a cart's line items, money breakdown and applied offers, plus optional
 * disclaimer content, for an order summary; the secondary constructor builds it directly from a
 * Cart.
 */
package app.checkout3

import app.cart3.Cart
import app.cart3.CartItem
import app.cart3.DeliveryMode
import app.coupon2.Coupon
import app.disclaimer.CheckoutDisclaimerContent
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

internal data class CheckoutOrderSummaryState(
    val deliveryMode: DeliveryMode,
    val items: List<CartItem>,
    val discount: CurrencyAmount,
    val appliedRedeemable: Redeemable?,
    val appliedCoupon: Coupon?,
    val salesTax: CurrencyAmount,
    val subtotal: CurrencyAmount,
    val tip: CurrencyAmount,
    val fees: List<Any?>?,
    val handoffCharge: CurrencyAmount,
    val total: CurrencyAmount,
    val checkoutDisclaimerContent: CheckoutDisclaimerContent?,
) {

    /**
     * Copies every other field from the cart, but the caller supplies the redeemable and the
     * disclaimer; the cart's customerHandoffCharge becomes handoffCharge.
     */
    constructor(cart: Cart, redeemable: Redeemable?, disclaimerContent: CheckoutDisclaimerContent?) : this(
        deliveryMode = cart.deliveryMode,
        items = cart.items,
        discount = cart.discount,
        appliedRedeemable = redeemable,
        appliedCoupon = cart.coupon,
        salesTax = cart.salesTax,
        subtotal = cart.subtotal,
        tip = cart.tip,
        fees = cart.fees,
        handoffCharge = cart.customerHandoffCharge,
        total = cart.total,
        checkoutDisclaimerContent = disclaimerContent
    )
}
