package app.cart4

/**
 * One fee line of a delivery cart as shown: its name and its formatted amount.
 */
data class CartFeeDisplayModel(
    val name: String,
    val amount: String,
)
