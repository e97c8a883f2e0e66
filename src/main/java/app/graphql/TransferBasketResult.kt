/*
 * Carries a cart plus itemsNotTransferred, where the list and each entry may be null.
 */
package app.graphql

data class TransferBasketResult(
    val cart: CartData,
    val itemsNotTransferred: List<String?>?,
) {
    override fun toString(): String = "TransferBasket(cart=$cart, itemsNotTransferred=$itemsNotTransferred)"
}
