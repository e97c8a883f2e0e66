package app.graphql

import app.menu4.CartFragment2

/** The setCartTipAmount field: its __typename and the cart fragment read from the same object. */
data class SetCartTipAmountField(
    val typeName: String,
    val cartFragment: CartFragment2,
)
