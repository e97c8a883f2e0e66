/*
 * Turns the outcome of a sign-in request into an AuthResult and, when the profile is complete,
 * sets up the signed-in session. Password, Facebook and Google sign-ins all end in
 * handleSignInResponse. That method fetches the user with the returned loyalty token, overlays the
 * response's tokens, and then either returns IncompleteProfile or passes on to completeSignUp.
 * signInWithAuthInfo enters completeSignUp directly from authentication information it already
 * holds. completeSignUp saves the tokens, publishes the user, refreshes the cart, rewards,
 * favorites and tracked order, and logs the sign-in. Failures caught here are reported to Insights
 * and the error reporter and come back as Ignored rather than thrown.
 */
package app.auth

import app.account.CartRepository
import app.account.FavoriteOrdersRepository
import app.account.InProgressOrderTracker as InProgressOrderRepository
import app.account.RedeemablesRepository
import app.account.UserRepository
import app.analytics.TaggedTask as ErrorReporter
import app.analytics3.AnalyticsTracker as AnalyticsLogger
import app.auth.state.AuthErrorResponse
import app.auth.state.AuthResponse
import app.auth.state.AuthSuccess
import app.auth.state.RecaptchaActionType
import app.auth.state.RecaptchaRequired
import app.errors3.ValidationError
import app.camera.work.CameraSuspendLambda
import app.netstate.Insights
import fensato.FensaToDetector as SiftService
import app.tagged.SessionManager
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.auth.AuthenticationInformation
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import com.selnonex.dairyqueen.features.signupv2.SignUpUser

/**
 * Holds only val collaborators and no mutable state of its own, so its methods share nothing
 * between calls.
 */
class SignInInteractor(
    private val authUseCase: SignInService,
    private val userRepository: UserRepository,
    private val firebaseAnalytics: AnalyticsLogger,
    private val errorReporter: ErrorReporter,
    private val cartRepository: CartRepository,
    private val favoriteOrdersRepository: FavoriteOrdersRepository,
    private val inProgressOrderRepository: InProgressOrderRepository,
    private val redeemablesRepository: RedeemablesRepository,
    private val sessionManager: SessionManager,
    private val siftService: SiftService,
) {
    /**
     * This is the shared last step of every fully signed-in path. It has no catch of its own, so a
     * null bff or refresh token (the two !! below) throws to the caller, whose catch turns it into
     * Ignored.
     */
    suspend fun completeSignUp(
        user: User,
        tokens: SignInTokens,
        signUpMethod: SignUpMethod
    ): AuthResult {
        sessionManager.setExternalUserId(user.externalId)
        Insights.logUserLogin(user)

        // Tokens are stored before clearUserData's refreshes run, and they are stored even when
        // the user is not published below.
        userRepository.saveAuthTokens(
            tokens.loyaltyAuthenticationToken,
            tokens.checkoutAccessToken,
            tokens.loyaltyAccessToken,
            tokens.bffToken!!,
            tokens.refreshToken!!,
        )
        // A user missing required profile fields keeps the saved tokens but is not pushed to
        // userState. When called from handleSignInResponse, this check has already passed.
        if (user.hasRequiredProfileFields) {
            userRepository.userState.publish(user)
        }
        // clearUserData swallows its own failures, so a refresh error never stops the analytics
        // event or the return below.
        this.clearUserData()
        // Only Facebook is logged as "Facebook"; every other method, Google included, is logged as
        // "Email".
        firebaseAnalytics.logEvent(
            "sign_in",
            "method" to if (signUpMethod == SignUpMethod.Facebook) "Facebook" else "Email"
        )
        // Sift receives the email address as the user id.
        siftService.uploadUserId(user.emailAddress)
        return SignInDone(user)
    }

    /**
     * Any exception here, including a null loyalty token or a null user from getUser (the !! on
     * the lines below), is reported and turned into Ignored.
     */
    suspend fun handleSignInResponse(response: SignInResponse, signUpMethod: SignUpMethod): AuthResult {
        return try {
            // The cart is cleared first, so it stays cleared even if a later step fails.
            if (response.basketClearedOnLogin) {
                cartRepository.clearCart()
            }
            // The fetched profile is overlaid with the response's tokens, bfcMember and external
            // id, so the response wins for those fields.
            var user: User = userRepository.getUser(response.loyaltyAuthenticationToken!!)!!
            user = user.copy(
                loyaltyAuthToken = response.loyaltyAuthenticationToken,
                loyaltyAccessToken = response.loyaltyAccessToken,
                checkoutAccessToken = response.checkoutAccessToken,
                bfcMember = response.bfcMember,
                externalId = response.externalId
            )
            // An incomplete profile stops here: the external id and the login are recorded, but no
            // tokens are saved and no user is published. The bff and refresh tokens travel in the
            // returned IncompleteProfile instead, where they may be null.
            if (!user.hasRequiredProfileFields) {
                sessionManager.setExternalUserId(response.externalId)
                Insights.logUserLogin(user)
                return IncompleteProfile(
                    signUpMethod = signUpMethod,
                    user = user,
                    bffToken = response.bffToken,
                    refreshToken = response.refreshToken,
                    isFacebookSignUp = response.facebookSignup,
                    isGoogleSignUp = response.googleSignup
                )
            } else {
                // This path needs the checkout, loyalty access, bff and refresh tokens to be
                // non-null; a null one throws and lands in the catch below.
                completeSignUp(
                    user,
                    SignInTokens(
                        loyaltyAuthenticationToken = response.loyaltyAuthenticationToken,
                        checkoutAccessToken = response.checkoutAccessToken!!,
                        loyaltyAccessToken = response.loyaltyAccessToken!!,
                        bffToken = response.bffToken!!,
                        refreshToken = response.refreshToken!!
                    ), signUpMethod
                )
            }
        } catch (throwable: Throwable) {
            // Insights gets the original throwable, while the error reporter gets a new Throwable
            // that keeps only the message, prefixed with "Error Processing Sign In".
            Insights.reportThrowable(throwable, SignInStages.HANDLE_SIGN_IN)
            errorReporter.sendSystemErrorEvent(
                throwable = Throwable("Error Processing Sign In: ${throwable.message}"),
                signUpMethod = signUpMethod
            )
            Ignored
        }
    }

    /**
     * Skips the user fetch and uses the profile carried in the information. Unlike
     * handleSignInResponse, it never returns IncompleteProfile and does not copy bfcMember.
     */
    suspend fun signInWithAuthInfo(
        information: AuthenticationInformation,
        signUpMethod: SignUpMethod
    ): AuthResult {
        return try {
            if (information.basketClearedOnLogin) {
                cartRepository.clearCart()
            }
            var user = information.userProfile.copy(
                loyaltyAuthToken = information.loyaltyAuthenticationToken,
                loyaltyAccessToken = information.loyaltyAccessToken,
                checkoutAccessToken = information.checkoutAccessToken,
                externalId = information.externalId
            )
            // These three must be non-null, or the throw is reported under the after-sign-up
            // stage. bffToken and refreshToken pass through unchecked and are checked by
            // completeSignUp's !!.
            val loyaltyAuthenticationToken = information.loyaltyAuthenticationToken!!
            val checkoutAccessToken = information.checkoutAccessToken!!
            val loyaltyAccessToken = information.loyaltyAccessToken!!
            this.completeSignUp(
                user,
                SignInTokens(
                    loyaltyAuthenticationToken,
                    checkoutAccessToken,
                    loyaltyAccessToken,
                    information.bffToken,
                    information.refreshToken
                ),
                signUpMethod
            )
        } catch (throwable: Throwable) {
            Insights.reportThrowable(throwable, SignInStages.HANDLE_SIGN_IN_AFTER_SIGN_UP)
            errorReporter.sendSystemErrorEvent(
                throwable = Throwable("Error Processing Sign In: ${throwable.message}"),
                signUpMethod = signUpMethod
            )
            Ignored
        }
    }

    // Refreshes the signed-in user's cart, rewards, favorites and tracked order.
    suspend fun clearUserData() {
        // The four refreshes run in order, and the first failure skips the rest. The error goes
        // only to Insights and is never rethrown.
        try {
            cartRepository.refreshInProgressCart(true)
            redeemablesRepository.refreshRewardsAndDeals()
            favoriteOrdersRepository.refreshFavorites()
            inProgressOrderRepository.pickOrderToTrack()
        } catch (throwable: Throwable) {
            Insights.reportThrowable(throwable, SignInStages.REFRESH_USER_STATE)
        }
    }

    /**
     * Password sign-in through the recaptcha-guarded tracker. Success goes on to
     * handleSignInResponse, an error response becomes AuthError, RecaptchaRequired becomes
     * MfaRequired, and anything else becomes Ignored.
     */
    suspend fun login(username: String, password: String, signUpMethod: SignUpMethod): AuthResult {
        return try {
            // runWithRecaptcha gets the username, the plain sign-in call with a null third
            // argument, a suspend function from Throwable to AuthResponse built by
            // CameraSuspendLambda, and the LOGIN action type.
            val response = authUseCase.authTracker.runWithRecaptcha<AuthResponse>(
                username,
                { authUseCase.signIn(username, password, null) },
                CameraSuspendLambda(authUseCase, null, 9) as suspend (Throwable) -> AuthResponse,
                RecaptchaActionType.LOGIN
            )
            if(response is AuthSuccess) {
                handleSignInResponse(
                    response = response.signInResponse,
                    signUpMethod = signUpMethod
                )
            } else if(response is AuthErrorResponse) {
                // The same ValidationError is reported and returned, so the caller sees the
                // server's message, or "Unknown auth error" when there is none.
                val error = ValidationError(response.error.message ?: "Unknown auth error")
                errorReporter.sendSystemErrorEvent(
                    throwable = error,
                    signUpMethod = signUpMethod
                )
                AuthError(error)
            } else if(response is RecaptchaRequired) {
                // A recaptcha demand is still reported as an error event, even though the caller
                // gets MfaRequired rather than a failure.
                errorReporter.sendSystemErrorEvent(
                    throwable = Throwable("Recaptcha Error: MFA Code Issued"),
                    signUpMethod = signUpMethod
                )
                MfaRequired
            } else {
                errorReporter.sendSystemErrorEvent(
                    throwable = Throwable("Generic Error: Unknown error"),
                    signUpMethod = signUpMethod
                )
                Ignored
            }
        } catch (throwable: Throwable) {
            // handleSignInResponse catches its own failures, so what arrives here comes from the
            // request step or from the reporting calls. The reporter gets only the message, while
            // Insights gets the full throwable.
            errorReporter.sendSystemErrorEvent(
                throwable = Throwable(throwable.message ?: "Unknown error"),
                signUpMethod = signUpMethod
            )
            Insights.reportThrowable(throwable, SignInStages.SIGN_IN)
            Ignored
        }
    }

    /**
     * The email form's sign-in. The location query is the user's current location when known; the
     * sign-in request itself carries only the credentials.
     */
    suspend fun signIn(email: String, password: String, location: String?): AuthResult =
        login(email, password, SignUpMethod.Email)

    /**
     * Signs a just-created account in with the email and password it was created with.
     */
    suspend operator fun invoke(user: SignUpUser): AuthResult =
        login(user.email, user.password, user.signUpMethod)

    /**
     * Signs in with a Facebook access token; the Facebook user id goes with it as the request's
     * check value.
     */
    suspend operator fun invoke(token: String, fbuid: String): AuthResult =
        when (val result = authUseCase.signInWithCredentials("facebook", token, fbuid)) {
            is AuthSuccess -> handleSignInResponse(result.signInResponse, SignUpMethod.Facebook)
            is AuthErrorResponse -> {
                // This handler has no try/catch, unlike login, so an exception from
                // signInWithCredentials reaches the caller unreported.
                val error = ValidationError(result.error.message ?: "Unknown auth error")
                errorReporter.sendSystemErrorEvent(throwable = error, signUpMethod = SignUpMethod.Facebook)
                AuthError(error)
            }
            else -> {
                // Any other response type, RecaptchaRequired included, ends here as Ignored, since
                // this handler has no MfaRequired branch.
                errorReporter.sendSystemErrorEvent(
                    throwable = Throwable("Generic Error: Unknown error"),
                    signUpMethod = SignUpMethod.Facebook
                )
                Ignored
            }
        }

    /**
     * Signs in with a Google ID token (the sign-in sheet's Google button), as the Facebook sign-in does with its
     * access token; Google gives no user id to send as the request's check value, so that is empty.
     */
    suspend fun signInWithGoogle(idToken: String): AuthResult =
        when (val result = authUseCase.signInWithCredentials("google", idToken, "")) {
            is AuthSuccess -> handleSignInResponse(result.signInResponse, SignUpMethod.Google)
            is AuthErrorResponse -> {
                // Mirrors the Facebook handler with Google as the method, and exceptions from
                // signInWithCredentials likewise propagate uncaught.
                val error = ValidationError(result.error.message ?: "Unknown auth error")
                errorReporter.sendSystemErrorEvent(throwable = error, signUpMethod = SignUpMethod.Google)
                AuthError(error)
            }
            else -> {
                errorReporter.sendSystemErrorEvent(
                    throwable = Throwable("Generic Error: Unknown error"),
                    signUpMethod = SignUpMethod.Google
                )
                Ignored
            }
        }
}
