package app.rewards

/** The rewards list before its first load: the screen shows loading. */
object DealsComposables : RewardsBase() {
    override fun toString(): String = "Loading"
}
