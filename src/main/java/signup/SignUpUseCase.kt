/*
 * Creates or completes a user account during sign-up and reports the outcome as a SignUpMarker.
 * invoke goes to createAccount, which sends a complete e-mail sign-up to signUp and every other
 * user to updateAccount. Both read the stored consent country code, call the account repository,
 * map each failure subtype to a marker and, on success, subscribe the user to text-message groups
 * through Braze. updateAccount also copies the caller's tokens onto the returned user, saves them,
 * and stores the user locally when its required fields are present. Any thrown error other than
 * cancellation is reported to Insights and returned as Failure.
 */
package signup

import app.account.AccountRepository
import app.account.LocaleProviderImpl
import app.account.OneTrustConsentRepository
import app.analytics.IdentifyCompleteAccountError
import app.analytics.UserProfileSync
import app.analytics3.AnalyticsBridge
import app.identify.toCompleteAccountIdentifyEvent
import app.netstate.Insights
import auth.result.Failure as AuthFailure
import auth.result.FailureState
import auth.result.InvalidAccountDetails
import auth.result.InvalidAccountDetailsState
import auth.result.InvalidReferralCode
import auth.result.InvalidReferralCodeState
import auth.result.Success
import auth.result.SuccessState
import auth.result.UnknownError
import auth.result.UnknownErrorState
import com.braze.Braze
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import kotlin.coroutines.cancellation.CancellationException

/**
 * brazeProvider's primary and secondary values are cast to Braze and LocaleProviderImpl when used,
 * so other types throw ClassCastException, which the surrounding try in signUp or updateAccount
 * turns into Failure.
 */
class SignUpUseCase(private val userRepository: AccountRepository, private val brazeProvider: AnalyticsBridge, private val oneTrustLegalRepository: OneTrustConsentRepository, private val eventBus: UserProfileSync) {
    suspend fun signUp(user: SignUpUser): SignUpMarker {
        return try {
            // The consent country code may be null when none was saved; it is passed to the
            // repository unchanged.
            val oneTrustCountryCode = oneTrustLegalRepository.preferences.sharedPreferences.getString("oneTrustLegalCountryCode", null)
            // favoriteLocationId must be non-null or !! throws into the catch below. The referral
            // code is trimmed first, so " ABC " is sent as "ABC".
            when (val result = userRepository.login(oneTrustCountryCode, user.email, user.password, user.firstName, user.lastName, user.referralCode.trim().toString(), user.phoneNumber, user.birthday, user.emailPromotionsAccepted, user.termsConditionsAccepted, user.favoriteLocationId!!, user.transactionalTextsAccepted, user.promotionalTextsAccepted)) {
                is FailureState -> {
                    // Only the original error's message is kept, wrapped in a new Throwable, so
                    // the returned marker carries no original stack trace.
                    when (val error = result.errorType) {
                        is InvalidAccountDetailsState -> InvalidAccountDetailsError
                        is InvalidReferralCodeState -> ReferralCodeError(Throwable(error.originalError.message))
                        is UnknownErrorState -> Failure(Throwable(error.originalError?.message))
                    }
                }
                is SuccessState -> {
                    // Logs only whether each token came back, never the token values themselves.
                    logAccountCreated(result.authInfo.user)
                    //Completed signup account
                    subscribeToMarketing(user)
                    AccountCreationSuccess(result.authInfo)
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels instead of reporting a
            // Failure.
            if (e is CancellationException) throw e
            Insights.reportThrowable(e, CreateAccountError.CREATE_ACCOUNT_ERROR)
            Failure(e)
        }
    }

    suspend fun createAccount(user: SignUpUser): SignUpMarker =
        // Only a complete e-mail sign-up creates a new account; every other user is updated
        if (user.isIncompleteUser || user.signUpMethod != SignUpMethod.Email) {
            Insights.logAuth("Updating account")
            updateAccount(user)
        } else {
            Insights.logAuth("Creating account")

            signUp(user)
        }

    suspend fun updateAccount(user: SignUpUser): SignUpMarker =
        try {
            // Presence flags are logged before any !! below can throw, so the log shows which
            // required field was missing.
            logSignUpUser(user)
            val oneTrustCountryCode = oneTrustLegalRepository.preferences.sharedPreferences.getString("oneTrustLegalCountryCode", null)

            // userId, loyaltyAuthToken and favoriteLocationId must be non-null here; otherwise !!
            // throws and the outer catch returns Failure.
            when (val result = userRepository.signUp(oneTrustCountryCode, user.userId!!, user.loyaltyAuthToken!!, user.email, user.firstName, user.lastName, user.referralCode.trim().toString(), user.phoneNumber, user.birthday, user.emailPromotionsAccepted, user.termsConditionsAccepted, user.favoriteLocationId!!, user.transactionalTextsAccepted, user.promotionalTextsAccepted)) {
                is AuthFailure -> {
                    when (val error = result.errorType) {
                        is InvalidAccountDetails -> InvalidAccountDetailsUpdateError
                        is InvalidReferralCode -> ReferralCodeError(Throwable(error.originalError.message))
                        is UnknownError -> Failure(Throwable(error.originalError?.message))
                    }
                }
                is Success -> {
                    // Tokens and membership fields from the sign-up input replace those on the
                    // returned user, so the stored and returned user carry the caller's values.
                    val localUser = result.user.copy(
                        loyaltyAuthToken = user.loyaltyAuthToken,
                        loyaltyAccessToken = user.loyaltyAccessToken,
                        checkoutAccessToken = user.checkoutAccessToken,
                        bfcMember = user.bfcMember,
                        externalId = user.externalId
                    )
                    //Local account save logic
                    userRepository.saveAuthTokens(
                        loyaltyAuthToken = user.loyaltyAuthToken!!,
                        checkoutAccessToken = user.checkoutAccessToken!!,
                        loyaltyAccessToken = user.loyaltyAccessToken!!,
                        bffAuthToken = user.bffToken!!,
                        refreshToken = user.refreshToken!!
                    )

                    // Without the required profile fields the tokens are still saved and success
                    // is still returned, but the user is not written to the store.
                    if (localUser.hasRequiredProfileFields) {
                        userRepository.userStore.setUser(localUser)
                    }

                    // A failed identify event is reported on its own and does not fail the update,
                    // so marketing subscription and AccountUpdateSuccess still follow.
                    try {
                        eventBus.sink.dispatchEvent(user.toCompleteAccountIdentifyEvent())
                    } catch (e: Throwable) {
                        Insights.reportThrowable(e, IdentifyCompleteAccountError.INSTANCE)
                    }

                    subscribeToMarketing(user)
                    AccountUpdateSuccess(localUser)
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Insights.reportThrowable(e, UpdateAccountError.UPDATE_ACCOUNT_ERROR)
            Failure(e)
        }


    private fun subscribeToMarketing(user: SignUpUser) {
        // Both casts run before either consent is checked, so a wrong provider type fails even
        // when the user accepted no texts.
        val braze = brazeProvider.primary as Braze
        val locale = brazeProvider.secondary as LocaleProviderImpl
        if (user.transactionalTextsAccepted) {
            // Users whose stored country is CA get the CA group id; every other stored country
            // gets the default id.
            val gid =
                if (locale.getStoredUserCountry() == DqAppCountry.CA) "YOUR_BRAZE_SMS_GROUP_ID_CA" else "YOUR_BRAZE_SMS_GROUP_ID"
            // When Braze has no current user, the subscription is skipped without any error.
            braze.currentUser?.addToSubscriptionGroup(gid)
        }

        // The two consents are checked independently, so a user accepting both is added to two
        // groups.
        if (user.promotionalTextsAccepted) {
            val gid =
                if (locale.getStoredUserCountry() == DqAppCountry.CA) "YOUR_BRAZE_MARKETING_GROUP_ID_CA" else "YOUR_BRAZE_MARKETING_GROUP_ID"
            braze.currentUser?.addToSubscriptionGroup(gid)
        }
    }

    companion object {
        /**
         * The user is nullable, and a null user logs false for every flag.
         */
        private fun logAccountCreated(user: User?) {
            val logLine =
                """
            Account created response:
            loyaltyAuthToken: ${user?.loyaltyAuthToken != null}
            loyaltyAccessToken: ${user?.loyaltyAccessToken != null}
            checkoutAccessToken: ${user?.checkoutAccessToken != null}
            externalId: ${user?.externalId != null}
            """.trimIndent()
            Insights.logAuth(logLine)
        }

        /**
         * Includes userId and favLocationId presence, two of the fields updateAccount forces with
         * !!.
         */
        private fun logSignUpUser(user: SignUpUser) {
            val logLine =
                """
            Sign up user:
            userId: ${user.userId != null}
            loyaltyAuthToken: ${user.loyaltyAuthToken != null}
            favLocationId: ${user.favoriteLocationId != null}
            checkoutAccessToken: ${user.checkoutAccessToken != null}
            loyaltyAccessToken: ${user.loyaltyAccessToken != null}
            externalId: ${user.externalId != null}
            """.trimIndent()
            Insights.logAuth(logLine)
        }
    }

    /** Creates or updates the account, whichever the user needs. */
    suspend operator fun invoke(user: SignUpUser): SignUpMarker = createAccount(user)
}
