package signin

/*
 * The dependency graph's names for the sign-in view models (app/session2/SwitchingProvider.kt
 * builds them under these names, with the constructor arguments of the classes named here).
 */

/** The email sign-in form's view model. */
typealias MfaSignInViewModel = SignInViewModel2

/** The provider (Google, Facebook) sign-in view model of the welcome screen. */
typealias SignInCallbacks = ActivityResult2

/** The provider sign-in view model's name for the events it queues for its screen. */
typealias AuthUIError = AuthErrorBase
