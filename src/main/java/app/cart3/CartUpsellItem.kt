/*
 * Upsell suggestion whose cost text is parsed into a number once, at construction.
 */
package app.cart3

data class CartUpsellItem(
    val id: String,
    val name: String,
    val cost: String,
) {
    /**
     * Skips the first character before parsing, so "x2.50" becomes 2.5. An empty cost gives 0, and
     * text that cannot be parsed throws at construction.
     */
    val costAmount = if (cost.isNotEmpty()) cost.substring(1).toFloat() else 0f
}
