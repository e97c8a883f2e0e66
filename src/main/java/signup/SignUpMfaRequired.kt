package signup

/**
 * The account was made, and signing it in asks for the emailed code: the form goes on to the MFA screen with the
 * email and password it signed up with.
 */
object SignUpMfaRequired : TextHolder()
