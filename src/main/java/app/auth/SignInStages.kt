package app.auth

/**
 * The classifications the sign-in interactor reports failures under, one per stage.
 */
object SignInStages {
    @JvmField val SIGN_IN: SignInSignIn = SignInSignIn.SIGN_IN
    @JvmField val HANDLE_SIGN_IN: SignInHandleSignIn = SignInHandleSignIn.HANDLE_SIGN_IN
    @JvmField val HANDLE_SIGN_IN_AFTER_SIGN_UP: SignInHandleSignInAfterSignUp =
        SignInHandleSignInAfterSignUp.HANDLE_SIGN_IN_AFTER_SIGN_UP
    @JvmField val REFRESH_USER_STATE: SignInRefreshCart = SignInRefreshCart.REFRESH_USER_STATE
}
