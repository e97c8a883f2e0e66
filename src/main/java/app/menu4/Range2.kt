/*
 * Pairs a GraphQL typename with a StoreHoursRange2 fragment, with equality, hash and string form
 * built from both. The hash is typename.hashCode() * 31 plus the fragment's hash.
 */
package app.menu4

class Range2 (
    val typename: String,
    val fragment: StoreHoursRange2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Range2) return false
        return typename == other.typename && fragment == other.fragment
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + fragment.hashCode()
        return result
    }

    override fun toString(): String = "Range(__typename=$typename, storeHoursRangeFragment=$fragment)"
}
