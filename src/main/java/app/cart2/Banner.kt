package app.cart2

/**
 * What the cart shows over its content: nothing ([Message], its standing state), the coupon just
 * applied, or the sheet asking for the location before checkout. The cart screen shows it as its
 * bottom sheet (CartBottomSheet).
 */
sealed interface Banner

/** Nothing over the cart (until a coupon event replaces it). */
object Message : Banner

/** A coupon was applied: the coupon's message header ([title]) and body ([message]). */
data class CouponAppliedEvent(val title: String, val message: String) : Banner

/** The sheet asking for location permission before checkout (its negative button goes on to checkout). */
object LocationWinbackSheet : Banner
