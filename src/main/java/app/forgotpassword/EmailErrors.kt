package app.forgotpassword

import ui.ErrorState

/** The email field's validation result, one of exactly three. */
sealed class EmailError : ErrorState()

/** The email passed validation (or has not been submitted yet). */
object NoEmailError : EmailError() {
    override fun toString(): String = "NoEmailError"
}

/** Submitted with an empty email. */
object EmptyEmail : EmailError() {
    override fun toString(): String = "EmptyEmail"
}

/** Submitted with text that is not an email address. */
object InvalidEmail : EmailError() {
    override fun toString(): String = "InvalidEmail"
}

/** The view model's names for the three results. */
typealias NoError = NoEmailError
typealias EmptyEmailError = EmptyEmail
typealias InvalidEmailError = InvalidEmail
