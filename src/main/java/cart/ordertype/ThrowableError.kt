/*
 * Wraps a failure's throwable as an event, printed as Error.
 */
package cart.ordertype

data class ThrowableError(val throwable: Throwable): CartOrderTypeEvent() {

    override fun toString(): String = "Error(throwable=$throwable)"
}
