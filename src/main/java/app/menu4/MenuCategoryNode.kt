package app.menu4

class MenuCategoryNode(
    val typename: String,
    val fragment: MenuCategoryFragment
) {
    /**
     * Equal only when both typename and fragment are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuCategoryNode) return false
        if (typename != other.typename) return false
        if (fragment != other.fragment) return false

        return true
    }

    /**
     * Worked example: a typename hash of 1 and a fragment hash of 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + fragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "Node(" +
                "__typename=$typename, " +
                "menuCategoryFragment=$fragment)"
    }

    /** typename under the name StoreAdapter writes it by. */
    val __typename: String
        get() = typename

    /** The category fragment under the name StoreAdapter writes it by. */
    val restaurantFragment: MenuCategoryFragment
        get() = fragment
}
