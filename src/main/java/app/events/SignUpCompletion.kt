package app.events

/**
 * A finished sign-up (the account the server returned and the form the user filled in), as the
 * sign-up form names it: the sign-up success event that the main screen's collector reads.
 */
typealias SignUpCompletion = app.deal.state.SignUpSuccessEvent
