package cart.ordertype

/**
 * The cart has the requested handoff method, either already or after the change.
 */
object SuccessResult : CartOrderTypeEvent() {
    override fun toString(): String = "SuccessResult"
}
