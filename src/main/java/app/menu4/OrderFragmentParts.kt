package app.menu4

/*
 * The parts of OrderFragment under the names OrderFragment and its adapter (CartAdapter) spell
 * them by. Each is the class the order's adapters read it with.
 */

/** An order fee (read by PriceAdapter2). */
typealias Fee9 = Fee
typealias PriceFragment2 = Fee

/** An order custom field (read by FormFieldAdapter). */
typealias CustomField10 = CustomField
typealias FormFieldFragment = CustomField

/** An order discount (read by PriceAdapter). */
typealias Discount10 = Discount
typealias PriceFragment = Discount

/** An ordered product (read by CartItemAdapter). */
typealias Product18 = Product
typealias CartItemFragment = Product

/** A chosen option of an ordered product (read by OptionChoiceAdapter). */
typealias OptionChoice = CartItemOption

/** A delivery of the order (read by DeliveryInfoAdapter). */
typealias DeliveryInfoFragment = Delivery

/** The adapter of OrderFragment. */
typealias OrderFragmentAdapter = CartAdapter
