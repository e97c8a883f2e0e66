package deal.redeem

/**
 * No deal is counting down: the timer state before a deal is redeemed and after a reset of one
 * that was never applied.
 */
object DealIdleState : DealRemainingTimeState() {
    /** The same instance, under the name the Java callers read. */
    @JvmField
    val instance: DealIdleState = this

    override fun toString(): String = "DealIdleState"
}
