/*
 * Models one editable cart field whose mutable value is kept beside the value it started with.
 */
package app.cart3

data class CartCustomField(
    val id: String,
    val label: String?,
    val originalValue: String?,
    var value: String?,
    val required: Boolean
) {
    /**
     * Mixes all five properties with the multiplier 31, so changing value changes the hash; don't
     * mutate it while the object is a hash set entry or map key.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (label?.hashCode() ?: 0)
        result = result * 31 + (originalValue?.hashCode() ?: 0)
        result = result * 31 + required.hashCode()
        result = result * 31 + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "CartCustomField(id=$id, label=$label, originalValue=$originalValue, required=$required, value=$value)"
}
