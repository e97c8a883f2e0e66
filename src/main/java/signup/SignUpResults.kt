package signup

/*
 * The sign-up outcomes and the messages the sign-up form queues, under the names its files use.
 */

/** Creating the account was refused: the account details (email) are invalid or taken. */
object InvalidAccountDetailsError : SignUpMarker() {
    override fun toString(): String = "InvalidAccountDetails"
}

/** Updating an existing (incomplete or provider) account was refused for its details. */
object InvalidAccountDetailsUpdateError : SignUpMarker() {
    override fun toString(): String = "InvalidAccountDetailsUpdate"
}

/** The form's name for a refused account creation; it shows the email error sheet. */
typealias InvalidEmailFailure = InvalidAccountDetailsError

/** The form's name for a refused account update; it shows the password error sheet. */
typealias InvalidPasswordFailure = InvalidAccountDetailsUpdateError

/** The error sheet's title and text. */
typealias ErrorSheetState = SignUpErrorSheetState

/** The form is incomplete or invalid. */
object ProgressText : TextHolder()

/** The general sign-up failure. */
object SuccessText : TextHolder()

/** The referral code was refused. */
object NoErrorText : TextHolder()

/** The email was refused (error sheet). */
object EmailErrorText : TextHolder()

/** The password was refused (error sheet). */
object PasswordErrorText : TextHolder()

/** The account was updated; the user goes on signed in. */
object SignInText : TextHolder()

/** The account was made but the sign-in after it failed. */
object EMPTY : TextHolder()

/** The classification a failed sign-in after sign-up is reported under. */
val SignInFailureTag: HandleSignUpResultError get() = HandleSignUpResultError.INSTANCE
