/*
 * Pairs a welcome deal with optional referral copy and a shown flag.
 */
package app.deal.state

data class SignUpSuccessState(
    val welcomeDeal: WelcomeDeal,
    val referralCardCopy: String?,
    val isShown: Boolean
)
