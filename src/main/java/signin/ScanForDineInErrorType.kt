package signin

/**
 * What failed in the sign-in sheet, as its view model is told (SignInCallbacks.showError): [FACEBOOK_LOGIN], the
 * Facebook login or its sign-in (DelegatingCallback kind 18); [GOOGLE_LOGIN], the Google sign-in.
 */
enum class ScanForDineInErrorType {
    FACEBOOK_LOGIN,
    GOOGLE_LOGIN,
}
