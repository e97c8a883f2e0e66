package app.cart2

/**
 * A message the cart shows once (a snackbar over the cart). The view model stamps each one with
 * a fresh [id] as it adds it, so two of the same kind stay apart.
 */
abstract class CartNotification {
    var id: String? = null
}

/** The previous order is in the cart again. */
object ReorderSuccess : CartNotification() {
    override fun toString(): String = "ReorderSuccess"
}

/** The order was put in the cart again, but some of its items are not on this menu. */
object MissingItems : CartNotification() {
    override fun toString(): String = "MissingItems"
}

/** The favorite order [favoriteOrderName] is in the cart. */
class FavoriteReorderSuccess(val favoriteOrderName: String) : CartNotification() {
    override fun toString(): String = "FavoriteReorderSuccess(favoriteOrderName=$favoriteOrderName)"
}

/** The coupon [couponCode] could not be applied. */
class CouponErrorNotification(val couponCode: String?) : CartNotification() {
    override fun toString(): String = "CouponErrorNotification(couponCode=$couponCode)"
}
