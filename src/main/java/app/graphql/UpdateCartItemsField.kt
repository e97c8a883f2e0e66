package app.graphql

/** As CartItemsUpdateAdapter reads it. */
data class UpdateCartItemsField(
    val typename: String,
    val cartFragment: app.menu4.CartFragment2,
)
