package app.referral

/** The referral screens' cart helper over the cart repository. */
class CartHelper(@JvmField val cartRepository: Any?)
