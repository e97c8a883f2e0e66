package app.errors

/**
 * The failure a sign-in ended with, as the sign-up form's completeSignIn takes it: it is logged as
 * non-fatal and sent as the sign-in error event.
 */
typealias ErrorState = Throwable
