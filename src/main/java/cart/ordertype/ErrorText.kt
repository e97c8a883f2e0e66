/*
 * Holds an error text; cachedMessage, declared in the body, stays outside equality.
 */
package cart.ordertype

data class ErrorText(
    val message: String
) {
    var cachedMessage: String? = null

    override fun toString(): String = "Error(message=$message)"
}
