/*
 * Holds a table number and its title label as a value whose equality and hash depend on both
 * strings.
 */
package app.checkout2

class DineInDetails(
    val tableNumberTitle: String,
    val tableNumber: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DineInDetails) return false

        if (tableNumberTitle != other.tableNumberTitle) return false
        if (tableNumber != other.tableNumber) return false

        return true
    }

    /**
     * Example: tableNumberTitle "A" (hash 65) and tableNumber "1" (hash 49) give 65 * 31 + 49 =
     * 2064.
     */
    override fun hashCode(): Int {
        var result = tableNumberTitle.hashCode()
        result = 31 * result + tableNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "DineInDetails(tableNumberTitle=$tableNumberTitle, tableNumber=$tableNumber)"
    }
}
