/*
 * Holds the name, cost, image and click callback for one upsell item.
 */
package cart

data class CartUpsellDisplayModel(
    val onClick: () -> Unit,
    val name: String,
    val cost: String,
    val productImage: String,
)
