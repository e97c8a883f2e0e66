/*
 * Represents one priced cart line with its chosen options and a text summary of them.
 */
package app.cart3

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount

data class CartItem(
    val id: String,
    val productId: String,
    val name: String,
    val quantity: Int,
    val specialInstructions: String?,
    val recipient: String?,
    val baseCost: CurrencyAmount,
    val totalCost: CurrencyAmount,
    val options: ArrayList<CartItemOption>,
    val isUpsellProduct: Boolean,
) {
    /**
     * Drops options named exactly "Add/Remove Ingredients" and joins the rest with commas, so
     * Large, Add/Remove Ingredients and Extra Cheese give "Large, Extra Cheese"; no options give
     * an empty string.
     */
    fun modifiersSummary() = buildString {
        options.filter { it.name != "Add/Remove Ingredients" }
            .joinTo(buffer = this, separator = ", ") { it.name }
    }
}
