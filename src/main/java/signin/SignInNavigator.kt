package signin

/**
 * The sign-in sheet's injected login helper (binding loginHelperProvider, next to the Facebook callback
 * manager and login wrapper): the Google sign-in, which fetches the Google ID token through the
 * credential manager.
 */
typealias SignInNavigator = SessionTokenFetcher
