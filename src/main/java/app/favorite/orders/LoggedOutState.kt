/*
 * Screen state for signed-out users, with a heading, a subtitle and a sign-in button with its
 * callback.
 */
package app.favorite.orders

import app.state.ScreenState

data class LoggedOutState(
    val onSignInClicked: () -> Unit,
    val heading: String,
    val subtitle: String,
    val signInSignUpButtonText: String,
) : ScreenState() {
    /**
     * Prints under the short name LoggedOut.
     */
    override fun toString(): String =
        "LoggedOut(onSignInClicked=$onSignInClicked, heading=$heading, subtitle=$subtitle, " +
            "signInSignUpButtonText=$signInSignUpButtonText)"
}
