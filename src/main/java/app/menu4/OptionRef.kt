/*
 * Wraps a ProductOptionLevel3Fragment with its typename; toString prints it with the label Option.
 */
package app.menu4

data class OptionRef(
    val typename: String,
    val productOptionLevel3Fragment: ProductOptionLevel3Fragment
) {
    override fun toString(): String =
        "Option(__typename=$typename, productOptionLevel3Fragment=$productOptionLevel3Fragment)"
}
