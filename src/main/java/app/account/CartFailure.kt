package app.account

/** A cart request that failed; the failure itself was reported where it happened. */
object CartFailure : CartResult() {
    override fun toString(): String = "Failure"
}

/** A favorite-order request that failed; the failure itself was reported where it happened. */
object FavoriteOrdersFailure : CartResult() {
    override fun toString(): String = "Failure"
}
