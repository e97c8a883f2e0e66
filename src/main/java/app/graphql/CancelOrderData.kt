package app.graphql

import app.menu4.OrderFragment

data class CancelOrderData(
    val __typename: String,
    val orderFragment: OrderFragment,
) {
    /**
     * Printed under the response field name CancelOrder, with __typename as received.
     */
    override fun toString(): String = "CancelOrder(__typename=$typename, orderFragment=$orderFragment)"
}

/** The __typename under the name CancelOrderData used to carry. */
val CancelOrderData.typename: String get() = __typename
