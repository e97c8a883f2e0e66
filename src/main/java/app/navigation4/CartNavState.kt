package app.navigation4

/** The bottom bar's trailing cart item: the number of items in the cart, and what a tap does. */
data class CartNavState(
    val quantity: Int,
    val onClick: () -> Unit
)
