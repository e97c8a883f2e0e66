/*
 * One LocationDetailState2 case carrying a list of strings; equals and hashCode use only that
 * list, so instances with equal lists are interchangeable.
 */
package app.productdetail.coroutines

class MissingItems(val items: List<String>) : LocationDetailState2() {
    override fun toString(): String {
        return "MissingItems(items=$items)"
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MissingItems) return false
        if (items != other.items) return false
        return true
    }
}
