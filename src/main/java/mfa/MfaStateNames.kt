package mfa

/** The MFA screen's state (app.mfa.State) under the name its loading lambda (ScreenLambdaFactory kind 27) reads. */
typealias MfaState = app.mfa.State

/** The code submission's statuses under the names that lambda compares. */
object MfaStatus {
    @JvmField val LOADING: app.mfa.CodeCardContent = app.mfa.Loading
}
