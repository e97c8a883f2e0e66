/*
 * Holds the sign-in screen's state and turns a sign-in response into either a profile-completion
 * event or a new cart. The response handler saves the returned tokens, reloads the user with the
 * memory cache cleared, and overlays the response's token, store and country fields onto that
 * user. It then reports to Braze and Firebase and branches on whether the profile is complete. A
 * complete profile goes through a locale update and cart creation, and the resulting cart is
 * passed to cartEvents. A failure in the token, user or cart steps goes to handleError.
 */
package com.selnonex.dairyqueen.features.onboarding.signin

import analytics.BrazeTracker
import analytics.FirebaseAnalyticsTracker
import androidx.lifecycle.e0_2
import base.BaseViewModel
import cart.Cart
import com.braze.models.outgoing.BrazeProperties
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import livedata.EventLiveData
import locale.LocaleUseCase
import model.User
import preferences.SharedPreferenceManager
import repository.UserRepository
import state.ActivityViewState
import usecase.AuthUseCase
import usecase.CreateCartUseCase
import usecase.RewardsRebrandUseCase

class SignInViewModel(
    activityViewState: EventLiveData<ActivityViewState>,
    private val userRepository: UserRepository,
    sharedPreferenceManager: SharedPreferenceManager,
    private val firebaseAnalytics: FirebaseAnalyticsTracker,
    private val brazeAnalytics: BrazeTracker,
    private val createCart: CreateCartUseCase,
    private val localeUseCase: LocaleUseCase,
    private val authUseCase: AuthUseCase,
    private val rewardsRebrandUseCase: RewardsRebrandUseCase
) : BaseViewModel(activityViewState) {
    /**
     * Initial is the value uiState starts with, and clearErrors passes Cleared to it.
     */
    sealed class SignInState {
        object Initial : SignInState()
        object Loading : SignInState()
        object Cleared : SignInState()
        data class FacebookLoginError(val throwable: Throwable?) : SignInState()
        data class ValidationErrors(
            var emptyEmail: Boolean,
            var emptyPassword: Boolean
        ) : SignInState()
    }

    sealed class SignInEvent {
        data class IncompleteUser(val user: User, val facebookUser: Boolean) : SignInEvent()
    }

    sealed class SignInEffect {
        object ErrorDismissed : SignInEffect()
    }

    var uiState = e0_2<SignInState>(
        SignInState.Initial
    )
    var events = EventLiveData<SignInEvent>()
    var errorEvents = EventLiveData<SignInEffect>()
    var cartEvents = EventLiveData<Cart>()
    /**
     * Read once at construction, so a later change to the preference is not seen by this instance.
     */
    val rememberMe: Boolean =
        sharedPreferenceManager.isRememberMeEnabled()
    var email: String = ""
    var password: String = ""

    /**
     * Hiding loading first means an error reset also ends any loading indicator.
     */
    fun clearErrors() {
        hideLoading()
        uiState.j(
            SignInState.Cleared
        )
    }

    /**
     * Takes a [response] from attempting to sign in, and navigate forward.
     */
    private suspend fun handleSignInResponse(
        response: SignInResponse,
        facebook: Boolean
    ) {
        // The non-null assertions make a response missing any token field throw inside
        // runCatching, so it reaches handleError through onFailure instead of crashing. The same
        // happens if getUser returns null.
        runCatching {
            userRepository.saveTokens(
                refreshToken = response.refreshToken!!,
                accessToken = response.accessToken!!,
                expiresAt = response.expiresAt!!
            )
            // clearMemoryCache = true forces a fresh read after the tokens are saved. The copy
            // then sets the response's tokens, expiry, last store and country on the returned
            // user.
            userRepository.getUser(clearMemoryCache = true)!!.copy(
                refreshToken = response.refreshToken,
                expiresAt = response.expiresAt,
                accessToken = response.accessToken,
                lastCompletedOrderStoreId = response.lastCompletedOrderStoreId,
                country = response.country
            )
        }
            .onSuccess { user ->
                /*
                    Sending the user's external ID to Braze and logging the sign in
                */
                try {
                    // Only a non-null, non-blank external ID switches the Braze user and forces a
                    // flush. The custom sign-in event below is logged whether or not an ID is
                    // present.
                    user.externalId?.takeIf { it.isNotBlank() }
                        ?.also { loyaltyExternalId ->
                            am.a_2.a.d("Sending external ID to Braze: ${user.externalId}")
                            brazeAnalytics.braze.changeUser(loyaltyExternalId)
                            brazeAnalytics.braze.requestImmediateDataFlush()
                        }

                    brazeAnalytics.logCustomEvent(
                        "Loyalty Sign In",
                        BrazeProperties()
                    )
                } catch (e: Throwable) {
                    // Braze failures are caught here, so they never stop the Firebase event or the
                    // branch below.
                    am.a_2.a
                        .b("Unable to handle user Sign In for Braze.")
                    am.a_2.a
                        .c(e)
                }

                // The method is "Facebook" when facebook is true and "Email" otherwise; an email
                // sign-in logs sign_in with method=Email.
                firebaseAnalytics.logEvent(
                    "sign_in",
                    listOf(
                        "method" to if (facebook) {
                            "Facebook"
                        } else {
                            "Email"
                        }
                    ).toTypedArray()
                )

                // An incomplete profile stops here, with loading hidden and an IncompleteUser
                // event carrying the facebook flag; no cart is created for it.
                if (!user.isProfileComplete) {
                    hideLoading()
                    events
                        .j(
                            SignInEvent.IncompleteUser(
                                user,
                                facebook
                            )
                        )
                } else {
                    createCartForUser(user)
                }
            }
            .onFailure { handleError(it) }
    }

    /**
     * Create a shopping cart for a User.
     */
    private suspend fun createCartForUser(user: User) {
        // The locale is updated before the cart is created. If either step throws, cartEvents
        // receives nothing and the error goes to handleError.
        runCatching {
            localeUseCase.updateLocale(user, null)
            createCart.create(user)
        }
            .onSuccess { cart ->
                hideLoading()
                cartEvents.j(
                    cart
                )
            }
            .onFailure { handleError(it) }
    }
}
