/*
 * An error message for display; equality and hash use only the message, so the mutable title never
 * changes how two errors compare.
 */
package app.favorites.nav

class ErrorState(val message: String) {

    var title: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
