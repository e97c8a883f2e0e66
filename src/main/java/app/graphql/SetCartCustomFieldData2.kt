package app.graphql

import app.menu4.CartFragment2

/** The setCartCustomField field: its __typename and the cart fragment read from the same object. */
data class SetCartCustomFieldData2(
    val typename: String,
    val cartFragment: CartFragment2,
)
