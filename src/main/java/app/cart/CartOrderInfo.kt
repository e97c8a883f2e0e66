package app.cart

import app.account.CartRepository
import app.analytics3.OrderFormatting
import app.cart3.CartItem
import app.cart3.CartUpsellItem
import app.cart3.InProgressCart
import app.cart3.TimeMode
import app.menu2.Menu2
import app.favorites.FavoriteOrderObserver

/**
 * The in-progress order as the analytics events describe it: restaurant, cart, menu and the
 * labels of its handoff and time. Every value is read from the cart at the time of the call, and
 * is null while no cart is in progress.
 */
class CartOrderInfo(
    private val cartRepository: CartRepository,
    /** The deal or reward applied to the cart. */
    @JvmField val redeemablesProvider: RedeemableProvider,
    /** Whether the cart came from a favorite order. */
    @JvmField val favoriteOrderObserver: FavoriteOrderObserver,
) {

    fun currentOrder(): InProgressCart? = cartRepository.cartState.value

    fun getRestaurantId(): String? = currentOrder()?.restaurant?.restaurantId

    fun getRestaurantName(): String? = currentOrder()?.restaurant?.name

    fun getCartId(): String? = currentOrder()?.cart?.id

    fun getMenu(): Menu2? = currentOrder()?.menu

    fun getCartItems(): List<CartItem>? = currentOrder()?.cart?.items

    /** The name the menu gives the product, null when the menu has no such product. */
    fun getProductNameById(productId: String?): String? = productId?.let { getMenu()?.findProductById(it)?.name }

    /** When the order is made: "ASAP", "Scheduled" or "Manual Fire". */
    fun getOrderTypeLabel(): String? = when (currentOrder()?.cart?.timeMode) {
        TimeMode.ASAP -> "ASAP"
        TimeMode.SCHEDULED -> "Scheduled"
        TimeMode.MANUAL_FIRE -> "Manual Fire"
        null -> null
    }

    /** How the order is handed over, e.g. "Drive-Thru". */
    fun getFulfillmentLabel(): String? = OrderFormatting.orderTypeLabel(currentOrder()?.cart?.deliveryMode)

    /** The ready time (ASAP) or the wanted time (scheduled) as an ISO timestamp. */
    fun getFormattedOrderTime(): String? = currentOrder()?.let { OrderFormatting.selectTimestamp(it) }

    fun getCartAmount(): Float? = currentOrder()?.cart?.subtotal?.amount

    fun getCartTotal(): Float? = currentOrder()?.cart?.total?.amount

    fun currencyCode(): String? = currentOrder()?.cart?.total?.country?.currencyCode

    fun getDiscountCode(): String? = currentOrder()?.cart?.coupon?.couponCode

    fun getDiscountName(): String? = currentOrder()?.cart?.coupon?.description

    /** "Coupon" while a coupon is on the cart. */
    fun getDiscountType(): String? = currentOrder()?.cart?.coupon?.let { "Coupon" }

    /** An upsell's price, from its display cost (e.g. "$2.49"). */
    fun parseItemPrice(item: CartUpsellItem): Float = item.costAmount
}
