/*
 * Holds one order-history entry as its GraphQL type name plus the order fragment read from it;
 * equals, hashCode and toString use exactly these two fields.
 */
package app.graphql

import app.menu4.OrderFragment

class OrderHistory(
    val typeName: String,
    val orderFragment: OrderFragment,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is OrderHistory &&
            typeName == other.typeName &&
            orderFragment == other.orderFragment
    }

    override fun hashCode() = 31 * typeName.hashCode() + orderFragment.hashCode()

    override fun toString() = "OrderHistory(__typename=$typeName, orderFragment=$orderFragment)"
}
