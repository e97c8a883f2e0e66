/*
 * Holds one cart line with its product, name, quantity, instructions, recipient, costs, upsell
 * flag and options, all fixed at construction. Equality, hashing and the text form are written out
 * by hand over the same ten properties in the same order.
 */
package app.menu4

class CartItem2(
    val id: String?,
    val productId: String,
    val name: String,
    val quantity: Int?,
    val specialInstructions: String?,
    val recipient: String?,
    val baseCost: Float?,
    val totalCost: Float?,
    val isUpsell: Boolean?,
    val cartItemOptions: ArrayList<*>
) {
    /**
     * Two items are equal only when all ten properties match. Two nulls count as a match, and
     * cartItemOptions is compared by the list's own equals, element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartItem2) return false
        if (id != other.id) return false
        if (productId != other.productId) return false
        if (name != other.name) return false
        if (quantity != other.quantity) return false
        if (specialInstructions != other.specialInstructions) return false
        if (recipient != other.recipient) return false
        if (baseCost != other.baseCost) return false
        if (totalCost != other.totalCost) return false
        if (isUpsell != other.isUpsell) return false
        if (cartItemOptions != other.cartItemOptions) return false

        return true
    }

    /**
     * Folds each property in as 31 * result + hash, with null counting as 0. For example, id null
     * and then productId "a" (hash 97) gives 31 * 0 + 97 = 97. Any property added to equals must
     * also be added here.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (specialInstructions?.hashCode() ?: 0)
        result = 31 * result + (recipient?.hashCode() ?: 0)
        result = 31 * result + (baseCost?.hashCode() ?: 0)
        result = 31 * result + (totalCost?.hashCode() ?: 0)
        result = 31 * result + (isUpsell?.hashCode() ?: 0)
        result = 31 * result + cartItemOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "Node(" +
                "id=$id, " +
                "productId=$productId, " +
                "name=$name, " +
                "quantity=$quantity, " +
                "specialInstructions=$specialInstructions, " +
                "recipient=$recipient, " +
                "baseCost=$baseCost, " +
                "totalCost=$totalCost, " +
                "isUpsell=$isUpsell, " +
                "cartItemOptions=$cartItemOptions)"
    }
}
