/*
 * Queues one error text that the sheet shows in a snackbar.
 */
package cart.ordertype

internal data class ErrorStateMessage(
    val message: String
) : CartOrderTypeMessage() {

    override fun toString(): String = "Error(message=$message)"
}
