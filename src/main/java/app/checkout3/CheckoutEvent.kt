package app.checkout3

/**
 * Who is checking out: a signed-in guest or a guest checking out without an account.
 */
sealed class CheckoutEvent
