package app.menu4

class OptionNode(
    val __typename: String,
    val fragment: ProductOptionLevel2Fragment
) {
    /** The option fragment under the name ProductAdapter writes it by. */
    val productOption: ProductOptionLevel2Fragment get() = fragment

    /**
     * Equal only when typename and fragment both match. hashCode combines the same two fields as
     * 31 * typename hash + fragment hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionNode) return false
        if (typename != other.typename) return false
        if (fragment != other.fragment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + fragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "Option(" +
                "__typename=$typename, " +
                "productOptionLevel2Fragment=$fragment)"
    }
}

/** The __typename under the name OptionNode used to carry. */
val OptionNode.typename: String get() = __typename
