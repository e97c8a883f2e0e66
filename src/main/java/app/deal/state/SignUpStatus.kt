package app.deal.state

/**
 * The welcome deal of the sign-up success sheet before one is shown: not looked up yet
 * ([INITIAL], the state the main screens start with), or being looked up because a sign-up just
 * finished ([IN_PROGRESS], set by the main screen's sign-up collector).
 */
object SignUpStatus {
    @JvmField
    val INITIAL: WelcomeDeal = NoWelcomeDeal

    @JvmField
    val IN_PROGRESS: WelcomeDeal = WelcomeDealLoading
}

/** No welcome deal has been looked up. */
object NoWelcomeDeal : WelcomeDeal()

/** The welcome deal is being looked up. */
object WelcomeDealLoading : WelcomeDeal()

/** The sign-up status under the name the main activity's view model uses. */
typealias SignUpSuccessStatus = SignUpStatus
