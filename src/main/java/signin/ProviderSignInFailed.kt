package signin

/**
 * A provider sign-in of the sign-in sheet failed ([type]): queued by SignInCallbacks.showError, shown by the sheet
 * as its "something went wrong" message.
 */
class ProviderSignInFailed(val type: ScanForDineInErrorType) : AuthErrorBase()
