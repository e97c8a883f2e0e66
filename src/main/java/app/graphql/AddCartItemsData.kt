/*
 * Wraps one nullable AddCartItems; equality, hash and text all follow that field.
 */
package app.graphql

import xc.r_2

class AddCartItemsData(
    val addCartItems: AddCartItems?,
) : r_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddCartItemsData) return false
        if (addCartItems != other.addCartItems) return false
        return true
    }

    /**
     * A null addCartItems hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = addCartItems.hashCode()

    override fun toString(): String =
        "Data(addCartItems=$addCartItems)"
}
