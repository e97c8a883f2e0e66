/*
 * Immutable cart option record with value equality over all seven properties, a matching hash and
 * a readable string form.
 */
package app.menu4

class CartItemOption(val id: String,
                     val optionId: String,
                     val name: String,
                     val quantity: Int,
                     val cost: Float,
                     val metric: Int,
                     val indent: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartItemOption) return false
        // cost is compared with compareTo, so NaN equals NaN while 0.0f and -0.0f differ, which
        // agrees with the bit-based Float hashCode used below.
        return id == other.id && optionId == other.optionId && name == other.name && quantity == other.quantity && cost.compareTo(
            other.cost
        ) == 0 && metric == other.metric && indent == other.indent
    }

    /**
     * Each property is folded in with multiplier 31, and Int overflow wraps silently.
     */
    override fun hashCode(): Int = (((((id.hashCode() * 31 + optionId.hashCode()) * 31 + name.hashCode()) * 31 + quantity) * 31 + cost.hashCode()) * 31 + metric) * 31 + indent

    override fun toString(): String = "CartItemOption(id=$id, optionId=$optionId, name=$name, quantity=$quantity, cost=$cost, metric=$metric, indent=$indent)"
}
