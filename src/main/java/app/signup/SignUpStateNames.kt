package app.signup

/*
 * The sign-up success sheet's state under the names the compose shell's main view model uses.
 */

/** The state of the sign-up success sheet: the welcome deal, the referral copy, and whether it shows. */
typealias SignUpViewState = app.deal.state.SignUpSuccessState

/** The welcome deal's states before one is shown. */
typealias SignUpStatus = app.deal.state.SignUpStatus
