package app.menu4

/** The cart's items connection: its nodes, each a cart item. */
data class Nodes(val nodes: List<CartItemInput?>?)

/** A cart item node as the cart fragment reads it. */
typealias CartItemInput = CartItem2

/** The cart fragment's custom field entries. */
typealias OptionType = CustomField2

/** A cart fee (amount, description, note, displayTextOverride; prints as Fee). */
typealias Fee = TenderType

/** A displayed cart fee. */
typealias AdjustedPrice = DisplayedFee

/** An available billing method of the cart. */
typealias ProductType = AvailableBillingMethod2

/** Reads and writes a cart fee. */
val FeeAdapter: PriceAdapter2 get() = PriceAdapter2

/** Reads and writes a displayed cart fee. */
val AdjustedPriceAdapter: PriceAdjustmentAdapter get() = PriceAdjustmentAdapter

/** A costed item of an available upsell. */
typealias CostedItem = Item

/** The coupon code under the name the coupon adapter reads. */
val Coupon.couponCode: String? get() = couponcode

/** The cart items connection under the name the older cart fragment uses. */
typealias ApiClient = Nodes
