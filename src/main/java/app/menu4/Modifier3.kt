/*
 * Pairs a GraphQL typename with a ProductOptionGroup2 fragment. Equality and hashing combine both,
 * so two instances match only when the fragment's own equals agrees.
 */
package app.menu4

class Modifier3(
    val typename: String,
    val fragment: ProductOptionGroup2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Modifier3) return false
        return typename == other.typename && fragment == other.fragment
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + fragment.hashCode()
        return result
    }

    override fun toString(): String = "Modifier(__typename=$typename, productOptionGroupLevel2Fragment=$fragment)"
}
