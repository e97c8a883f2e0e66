/*
 * Pairs any value with a display label; toString returns only the label.
 */
package app.ordertime

data class ValueLabel(@JvmField val value: Any?, @JvmField val label: String) {
    override fun toString(): String {
        return label
    }
}
