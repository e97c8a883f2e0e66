/*
 * Pairs a GraphQL typename with a ProductOptionGroupLevel6Fragment, giving value equality and a
 * hash over both. Comparison therefore depends on the fragment's own equals and hashCode.
 */
package app.menu4

class ModifierLevel6(
    val typename: String,
    val fragment: ProductOptionGroupLevel6Fragment,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierLevel6) return false
        return typename == other.typename && fragment == other.fragment
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + fragment.hashCode()
        return result
    }

    override fun toString(): String = "Modifier(__typename=$typename, productOptionGroupLevel6Fragment=$fragment)"
}
