/*
 * Holds what the checkout rewards card shows: two drawable resource IDs, its text strings, and an
 * optional create-account button.
 */
package app.checkout.ui

data class CheckoutPointsCardState(
    val rewardsHeader: Int,
    val rewardsHeaderContentDesc: String,
    val cardTitle: String,
    val cardSubtitle: String,
    val pointsStar: Int,
    val points: String,
    val acmePointsText: String,
    val createAccountButtonContent: CreateAccountButtonContent?
)
