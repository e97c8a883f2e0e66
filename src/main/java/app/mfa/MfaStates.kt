package app.mfa

/*
 * The small states, actions and events of the email-code MFA step, under the names its files use.
 */

/** Whether the code submission is running: [Loading] while it is, [CartEmptyState] otherwise. */
sealed class CodeCardContent

/** No submission running. */
object CartEmptyState : CodeCardContent() {
    override fun toString(): String = "Idle"
}

/** A submission is running. */
object Loading : CodeCardContent() {
    override fun toString(): String = "Loading"
}

/** The screen reads the view model's [State] under this name. */
typealias MfaUiState = State

/** A code was issued: counts a code and resets the tries. */
object AuthResult : MfaAction() {
    override fun toString(): String = "CodeIssued"
}

/** A code was tried. */
object ThemeHostKt : MfaAction() {
    override fun toString(): String = "CodeTried"
}

/** The MFA step ended: clears both counters. */
object LoadedDealsState : MfaAction() {
    override fun toString(): String = "Reset"
}

/** Dispatched after every sign-in call that returns: one more try. */
val MfaRequest: MfaAction get() = ThemeHostKt

/** The outcome of the code step that the fragment turns into navigation. */
sealed class CheckoutLogTag

/** The server refused the email and password. */
object InvalidCredentials : CheckoutLogTag() {
    override fun toString(): String = "InvalidCredentials"
}

/** Signed in with a complete profile. */
object SignInSuccess : CheckoutLogTag() {
    override fun toString(): String = "SignInSuccess"
}

/** The snackbar messages; each queued one gets its id in [MfaMessageBase.text]. */
object CodeSentEvent : MfaMessageBase()

object CodeResentEvent : MfaMessageBase()

object CodeExpiredEvent : MfaMessageBase()

object VerificationFailedEvent : MfaMessageBase()

object AccountCreatedEvent : MfaMessageBase()

/** The classification MFA message failures are reported under. */
val MfaLogTag: LoadMfaMessagesError get() = LoadMfaMessagesError.INSTANCE

/** The sign-in screen's names for the counter actions. */
object MfaCounterEvent {
    /** The server issued a code: counts a code and resets the tries. */
    @JvmField val REQUESTED: MfaAction = AuthResult
}
