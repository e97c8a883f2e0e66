/*
 * Immutable option on a cart item, with its own id, option id, name and quantity.
 */
package app.cart3

data class CartItemOption(
    val id: String,
    val optionId: String,
    val name: String,
    val quantity: Int,
)
