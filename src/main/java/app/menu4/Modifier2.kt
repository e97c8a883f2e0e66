/*
 * Wraps a ProductOptionGroupLevel5Fragment with its typename; toString uses the labels Modifier
 * and __typename.
 */
package app.menu4

data class Modifier2(val typename: String, val productOptionGroupLevel5Fragment: ProductOptionGroupLevel5Fragment) {
    override fun toString(): String =
        "Modifier(__typename=$typename, productOptionGroupLevel5Fragment=$productOptionGroupLevel5Fragment)"
}
