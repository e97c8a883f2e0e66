package app.auth.state

/** The sign-in call's outcome, as the interactor names it. */
typealias AuthResponse = AuthResult

/** A finished sign-in call carrying the server's response. */
typealias AuthSuccess = SignInDone

/** A 400/401 from the sign-in call, carrying the validation error. */
typealias AuthErrorResponse = HandshakeErrorState

/** The MFA screen's name for a rejected emailed code. */
typealias CodeInvalid = InvalidCode
