/*
 * Wraps confirmation copy as one kind of order type disclaimer.
 */
package cart.ordertype

abstract class OrderTypeDisclaimer

class CartOrderTypeConfirmationCopy(val copy: String) : OrderTypeDisclaimer()
