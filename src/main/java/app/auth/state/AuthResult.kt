package app.auth.state

/**
 * Outcome of an authenticated step, such as signing in or placing a gift card order.
 */
sealed class AuthResult
