/*
 * Gathers the account's network calls and its stored session data. It uses GraphQL clients for
 * user, order, billing and redeemables data, and a REST auth service whose replies pass through
 * execute. Most methods read the loyalty or checkout tokens from preferences, call one client, and
 * map the reply into domain objects such as User, Order, BillingAccount or RewardsHistoryEntry.
 * Sign-up, profile updates and refreshUser write the mapped user into the shared userState, which
 * the alias properties also expose. The token preference keys are written only by saveAuthTokens
 * and cleared by logout, and error replies are sorted by the first error's reason text into typed
 * failures.
 */
package account

import xc.AbsentInput
import xc.ApolloPresent
import app.common2.CaseDispatcher
import com.facebook.login.LoginManager
import com.selnonex.dairyqueen.common.domain.auth.AuthenticationInformation
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenter
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenterSection
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceModel
import app.loyalty.model.YearMonthFormats
import app.auth3.ApolloDataSource
import app.auth3.ApolloRepository
import graphql.AuthApiService
import app.auth3.AuthRepository
import app.auth3.NetworkException
import graphql.OrderClient
import history.RewardsHistoryKeywords
import app.cart.input.AddressInput
import app.cart.input.CustomerInput
import app.cart.input.UserInfoInput
import app.netstate.AppFlow
import logging.Logger
import mappers.toAuthenticationInformation
import mappers.toOptional
import app.account.LocaleProvider
import app.account.UserState
import app.changepassword.compose.Outcome
import app.menu4.AuthenticationInformation2
import com.apollographql.apollo.api.Optional
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.network.responses.auth.GetChallengeResponse
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import mappers.toUser
import app.orders.OrderRendererUtils
import app.settings3.AppPreferences
import prefs.setString
import auth.result.Failure
import auth.result.FailureState
import auth.result.AccountCreationResult
import auth.result.AccountUpdateResult
import auth.result.InvalidAccountDetailsState
import auth.result.InvalidReferralCodeState
import auth.result.SuccessState
import auth.result.UnknownErrorState
import auth.result.FailureWrapper
import auth.result.InvalidAccountDetails
import auth.result.InvalidAccountDetailsResult
import auth.result.InvalidReferralCode
import auth.result.PreferenceKind
import auth.result.Success
import auth.result.SuccessWrapper
import auth.result.UnknownError
import auth.result.UnknownErrorResult
import retrofit2.HttpException
import retrofit2.Response
import rewards.RewardEventType
import rewards.RewardsHistoryEntry
import app.session.SessionTokenManager
import fensato.FensaToDetector
import siftscience.android.Sift
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * Every dependency is a public property, so callers can reach each client directly. timeProvider
 * supplies today's date for the rewards history, and siftService decides whether logout touches
 * Sift.
 */
public class UserRepository(
    public val dqGqlUserClient: ApolloDataSource,
    public val dqGqlOrderClient: OrderClient,
    public val dqGqlBillingClient: AuthRepository,
    public val dqGqlRedeemablesClient: ApolloRepository,
    public val authApiService: AuthApiService,
    public val sharedPreferenceManager: AppPreferences,
    public val timeProvider: CaseDispatcher,
    public val localeProvider: LocaleProvider,
    public val loginManager: LoginManager,
    public val userSessionRepository: SessionTokenManager,
    public val siftService: FensaToDetector
) {
    /**
     * Holds the current user in memory. Sign-up, both profile updates and refreshUser set it,
     * logout sets it to null, and refreshUser reads it to decide whether a request is needed.
     */
    val userState = UserState()
    
    /**
     * Runs a Retrofit call and returns its body. Any raw response outside the successful range is
     * turned into an HttpException, so callers see a failed call as an exception rather than a
     * null body; a successful call can still return a null body.
     */
    public suspend fun <T> execute(block: suspend () -> Response<T>): T? {
        val response = block()
        if (!response.raw().isSuccessful) {
            throw HttpException(response)
        }
        return response.body()
    }
    
    /**
     * Returns the built Order, or null when the reply has no order and also when anything at all
     * is thrown; each failure is logged and never rethrown. The order is built against the
     * restaurant country and the current local time.
     */
    public suspend fun getOrder(orderNumber: String): Any? {
        return try {
            val response = dqGqlOrderClient.fetchOrder(orderNumber)
            val fragment = response.value
            fragment?.let {
                val country = localeProvider.getRestaurantCountry()
                OrderRendererUtils.buildOrder(it, country, LocalDateTime.now())
            }
        } catch (t: Throwable) {
            Logger.reportThrowable(t, { "Failed to fetch order" })
            null
        }
    }
    
    /**
     * Maps the password-change reply to an Outcome. It returns Success only when the reply has no
     * errors and has a value; the three known error reasons keep the server's message, and any
     * other error is logged and answered with the generic failure.
     */
    public suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Outcome {
        // Serves as the fallback error for unrecognized server errors and for every thrown
        // exception.
        val failureType = Outcome.Error("Password not changed", "Network failure")
        
        return try {
            // A missing loyalty access token throws here. The catch below handles it, so the
            // caller gets the generic failure instead of a crash.
            val accessToken = sharedPreferenceManager.getLoyaltyAccessToken()!!
            val response = dqGqlUserClient.fetchLink(oldPassword, newPassword, accessToken)
            
            // A reply counts as failed if it carries errors or has no value. With no errors and a
            // null value, errorMessage is null, so the else branch reports the generic failure.
            if (response.errors?.isNotEmpty() == true || response.value == null) {
                val error = response.errors?.firstOrNull()
                val errorMessage = error?.message
                
                // Matches against the whole message, while signUp and login compare only the text
                // before ':'. A message such as 'InvalidCredentials: locked' therefore falls to
                // the else branch.
                when (errorMessage) {
                    "InvalidAccountDetails" -> {
                        // The three known reasons build identical Outcomes that carry the server's
                        // message as the detail.
                        Outcome.Failure(Outcome.Error("Password not changed", error.message))
                    }
                    "InvalidCredentials" -> {
                        Outcome.Failure(Outcome.Error("Password not changed", error.message))
                    }
                    "CurrentPasswordDoesNotMatch" -> {
                        Outcome.Failure(Outcome.Error("Password not changed", error.message))
                    }
                    else -> {
                        // Unknown error
                        Logger.reportClassification(
                            { "Unknown error while changing password" },
                            details = { error.toString() }
                        )
                        Outcome.Failure(failureType)
                    }
                }
            } else {
                Outcome.Success
            }
        } catch (t: Throwable) {
            // Every thrown exception ends here, including the missing-token NullPointerException,
            // and becomes the generic failure.
            Logger.reportThrowable(t, { "Failed to change password" })
            Outcome.Failure(failureType)
        }
    }
    
    /**
     * Clears the session in this order: the social login, six preference keys, the session store's
     * tokens, the in-memory user, the analytics identity and Sift's user id. Analytics and Sift
     * failures are caught and logged, so they do not stop the earlier steps from taking effect.
     */
    public fun logout() {
        loginManager.logOut()
        val sharedPreferences = sharedPreferenceManager.sharedPreferences
        // Besides the three token keys that saveAuthTokens writes, this also clears the device
        // guid, the referral code and the membership id.
        sharedPreferences.setString("checkoutAccessToken", null)
        sharedPreferences.setString("loyaltyAuthenticationToken", null)
        sharedPreferences.setString("loyaltyAccessToken", null)
        sharedPreferences.setString("dqDeviceGuid", null)
        sharedPreferences.setString("referredByCode", null)
        sharedPreferences.setString("membershipId", null)
        // clearTokens suspends but logout does not, so it starts as a bare coroutine with an empty
        // context. It runs on the calling thread until its first suspension, logout does not wait
        // for it, and the completion callback only logs a failure.
        suspend { userSessionRepository.clearTokens() }.startCoroutine(Continuation(EmptyCoroutineContext) { result ->
            result.exceptionOrNull()?.let { t -> Logger.reportThrowable(t, { "Failed to invalidate session" }) }
        })
        // With the user cleared and the auth token gone, a later refreshUser calls refreshSession
        // and returns null.
        userState.set(null)
        val insights = Logger.insights()
        // Tracking the event and resetting the tracked user share one try, so a failure in the
        // first skips the second.
        try {
            insights.trackEvent("User logged out", AppFlow.Auth, emptyMap())
            insights.userTracker.setUser(null, null, null)
        } catch (t: Throwable) {
            Logger.reportThrowable(t, { "INSIGHTS_ERROR" })
        }
        // Sift is called only when the detector reports it enabled, and even then an exception
        // from unsetUserId is only logged.
        if (siftService.isSiftEnabled()) {
            try {
                Sift.unsetUserId()
            } catch (e: Exception) {
                Logger.reportThrowable(e, { "Failed to unset Sift user id" })
            }
        }
    }
    
    /**
     * Completes a customer profile using the loyalty auth token passed in. It stores the returned
     * user as current and returns Success, or else returns Failure typed by the first error's
     * reason; network exceptions are not caught and reach the caller.
     */
    public suspend fun signUp(
        restaurantCountry: String?,
        userId: String,
        loyaltyAuthToken: String,
        email: String,
        firstName: String,
        lastName: String,
        referralCode: String,
        phoneNumber: String,
        birthday: String,
        emailPromotionsAccepted: Boolean,
        termsConditionsAccepted: Boolean,
        favoriteLocationId: String,
        transactionalTextsAccepted: Boolean,
        promotionalTextsAccepted: Boolean
    ): AccountUpdateResult {
        // Build birthday string
        val birthdayString = if (birthday.isBlank()) {
            ""
        } else {
            "1900-" + birthday.replace('/', '-')
        }
        
        // The birthday above turns '07/14' into '1900-07-14', a fixed year in front of the month
        // and day; a blank birthday becomes the empty string. A null country is left absent
        // through presentIfNotNull, and all text fields except the id and the referral code are
        // trimmed.
        val customerInput = CustomerInput(
            country = Optional.presentIfNotNull(restaurantCountry),
            address = AddressInput(phoneNumber = phoneNumber.trim().toOptional()).toOptional(),
            birthday = birthdayString.toOptional(),
            emailAddress = email.trim().toOptional(),
            firstName = firstName.trim().toOptional(),
            lastName = lastName.trim().toOptional(),
            id = userId.toOptional(),
            termsConditions = termsConditionsAccepted.toOptional(),
            subscribeToMarketingEmails = emailPromotionsAccepted.toOptional(),
            favoriteLocations = favoriteLocationId.toOptional(),
            subscribeToPromotionalSms = promotionalTextsAccepted.toOptional(),
            subscribeToTransactionalSms = transactionalTextsAccepted.toOptional(),
            referralCode = referralCode.toOptional()
        )
        
        // This call is authorized by the token argument, not by a stored token.
        val response = dqGqlUserClient.fetchItem(customerInput, loyaltyAuthToken)
        
        // Success needs both an empty error list and a value. A reply with errors, or with a null
        // value and no errors, falls through to the failure mapping.
        if (response.errors.isNullOrEmpty()) {
            val fragment = response.value
            if (fragment != null) {
                val user = fragment.toUser()
                userState.set(user)
                return Success(user)
            }
        }
        val error = response.errors?.firstOrNull()
        // Only the text before the first ':' is compared, so 'InvalidReferralCode: expired' maps
        // to InvalidReferralCode. With no errors at all, error is null and the result is
        // UnknownError(null).
        return when (error?.message?.substringBefore(':')?.trim()) {
            "InvalidAccountDetails" -> {
                Failure(InvalidAccountDetails(error))
            }
            "InvalidReferralCode" -> {
                Failure(InvalidReferralCode(error))
            }
            else -> {
                Failure(UnknownError(error))
            }
        }
    }
    
    /**
     * Checks if an account is available (not already registered).
     */
    public suspend fun isAccountAvailable(email: String): Boolean {
        // Returns true only when the unwrapped value is exactly true; a false or null value gives
        // false. The stored checkout token is passed as read, even when it is null.
        return dqGqlBillingClient.fetchStatusWithFilters(sharedPreferenceManager.getCheckoutAccessToken(), email)
            .unwrapOrThrow() == true
    }
    
    public suspend fun loginWithEmail(
        email: String,
        password: String,
        sourceIdentifier: String
    ): SignInResponse {
        // execute turns an HTTP error into HttpException, and the !! turns an empty body into a
        // NullPointerException, so the returned SignInResponse is never null.
        return execute { authApiService.loginWithEmail(email, password, sourceIdentifier) }!!
    }
    
    public suspend fun requestPasswordReset(
        password: String,
        email: String
    ): SignInResponse {
        // Follows the same contract as loginWithEmail: HTTP errors and empty bodies throw. Note
        // that the password is passed before the email.
        return execute { authApiService.requestPasswordReset(password, email) }!!
    }
    
    public suspend fun loginWithSocial(
        email: String,
        password: String,
        sourceIdentifier: String
    ): SignInResponse {
        // Follows the same contract: an HTTP error throws HttpException and an empty body throws
        // NullPointerException.
        return execute { authApiService.loginWithSocial(email, password, sourceIdentifier) }!!
    }
    
    /**
     * Creates an account from the sign-up form. It classifies the reply as signUp does, but into
     * the AccountCreationResult types, and any exception from the request reaches the caller.
     */
    @Throws(IOException::class)
    public suspend fun login(
        restaurantCountry: String?,
        emailAddress: String,
        password: String,
        firstName: String,
        lastName: String,
        referralCode: String,
        phoneNumber: String,
        birthday: String,
        emailPromotionsAccepted: Boolean,
        termsAndConditionsAccepted: Boolean,
        favoriteLocationId: String,
        transactionalTextsAccepted: Boolean,
        promotionalTextsAccepted: Boolean
    ): AccountCreationResult {
        // Format birthday: if empty, use empty string, otherwise format with "1900-"
        val birthdayString = if (birthday.isBlank()) {
            ""
        } else {
            "1900-" + birthday.replace('/', '-')
        }
        
        // The password goes out twice, as both the password and its confirmation, and push
        // marketing is always sent as false. The email, names and phone are trimmed; the password
        // is not.
        val userInfoInput = UserInfoInput(
            country = Optional.presentIfNotNull(restaurantCountry),
            firstName = firstName.trim().toOptional(),
            lastName = lastName.trim().toOptional(),
            marketingPnSubscription = false.toOptional(),
            termsConditions = termsAndConditionsAccepted.toOptional(),
            birthday = birthdayString.toOptional(),
            subscribeToMarketingEmails = emailPromotionsAccepted.toOptional(),
            favoriteLocations = favoriteLocationId.toOptional(),
            phoneNumber = phoneNumber.trim().toOptional(),
            emailAddress = emailAddress.trim().toOptional(),
            password = password.toOptional(),
            passwordConfirmation = password.toOptional(),
            subscribeToPromotionalSms = promotionalTextsAccepted.toOptional(),
            subscribeToTransactionalSms = transactionalTextsAccepted.toOptional(),
            referralCode = referralCode.toOptional()
        )
        
        // No token is passed; the request carries only the form input.
        val response = dqGqlUserClient.submitForm(userInfoInput)
        
        if (response.errors.isNullOrEmpty()) {
            val authInfo = response.value
            // If the mapper returns null for a non-null value, the !! throws instead of producing
            // a failure state.
            if (authInfo != null) {
                // Neither the tokens nor the user are stored here: the caller signs the new account in.
                return SuccessState(authInfo.toAuthenticationInformation()!!)
            }
        }
        val error = response.errors?.firstOrNull()
        // Only the first error's reason (the text before any ':') is inspected.
        return when (error?.message?.substringBefore(':')?.trim()) {
            "InvalidAccountDetails" -> FailureState(InvalidAccountDetailsState(error))
            "InvalidReferralCode" -> FailureState(InvalidReferralCodeState(error))
            else -> FailureState(UnknownErrorState(error))
        }
    }
    
    /**
     * Gets the authentication information for the given credentials.
     */
    public suspend fun getBillingCard(
        firebaseSessionToken: String,
        customerId: String
    ): Any? {
        // Sends the session token and customer id, together with the stored in-progress cart id.
        // Only the reply's value is used, and it is handed to the mapper whether or not it is
        // null; the reply's error list is not read.
        val authResponse = dqGqlUserClient.searchItems(
            firebaseSessionToken,
            customerId,
            sharedPreferenceManager.getInProgressCartId()
        )
        
        // Map to domain model
        return authResponse.value.toAuthenticationInformation()
    }
    
    /**
     * Gets all billing accounts for the current user.
     */
    public suspend fun getBillingAccounts(): List<BillingAccount>? {
        // Both tokens are required. A missing or blank one returns null before any request is
        // made, and fetchBillingAccounts turns that null into an empty list.
        val loyaltyToken = sharedPreferenceManager.getLoyaltyAuthenticationToken()
        val checkoutToken = sharedPreferenceManager.getCheckoutAccessToken()
        
        if (loyaltyToken.isNullOrBlank() || checkoutToken.isNullOrBlank()) {
            return null
        }
        
        val response = dqGqlBillingClient.fetchAccountsWithFilters(loyaltyToken, checkoutToken)
        // mapNotNull drops null entries in the reply, so the result can be shorter than the
        // server's list.
        return response.unwrapOrThrow().mapNotNull { account ->
            account?.let {
                // The card type is compared after uppercase, so 'Visa' becomes VISA and any
                // unlisted brand becomes OTHER. The expiration is parsed by YearMonthFormats and
                // printed again as 'MM/uu', a two-digit month and a two-digit year. A null balance
                // stays null.
                BillingAccount(
                    accountId = account.accountId,
                    accountType = account.accountType,
                    cardCardType = account.cardType.uppercase().let { type ->
                        when (type) {
                            "VISA" -> UserBillingCardType.VISA
                            "MASTERCARD" -> UserBillingCardType.MASTERCARD
                            "AMEX" -> UserBillingCardType.AMEX
                            "DISCOVER" -> UserBillingCardType.DISCOVER
                            else -> UserBillingCardType.OTHER
                        }
                    },
                    cardSuffix = account.cardSuffix,
                    description = account.description,
                    cardExpiration = YearMonthFormats.parse(account.expiration).let { date ->
                        DateTimeFormatter.ofPattern("MM/uu").format(date)
                    },
                    balance = account.balance?.toString(),
                    isDefault = account.isDefault,
                    requiresRevalidation = account.requiresRevalidation,
                )
            }
        }
    }
    
    /**
     * Fetches an order by its number.
     */
    public suspend fun getOrderByNumber(orderNumber: String): Order? {
        // Unlike getOrder, this method catches nothing: failures propagate, and only a reply with
        // no value gives null.
        val response = dqGqlOrderClient.fetchOrderByNumber(orderNumber)
        val fragment = response.value
        
        return fragment?.let {
            val country = localeProvider.getRestaurantCountry()
            OrderRendererUtils.buildOrder(fragment, country, LocalDateTime.now())
        }
    }
    
    /**
     * Fetches the order history for the current user.
     */
    public suspend fun getOrderHistory(): List<Order>? {
        // Both tokens are required, or the method returns null. The order client receives the
        // checkout token first and the loyalty token second.
        val loyaltyToken = sharedPreferenceManager.getLoyaltyAuthenticationToken()
        val checkoutToken = sharedPreferenceManager.getCheckoutAccessToken()
        
        if (loyaltyToken.isNullOrBlank() || checkoutToken.isNullOrBlank()) {
            return null
        }
        
        val response = dqGqlOrderClient.fetchOrderHistory(checkoutToken, loyaltyToken)
        
        // The restaurant country and the current time are read again for each order inside the
        // map.
        return response.unwrapOrThrow().map { orderFragment ->
            val country = localeProvider.getRestaurantCountry()
            OrderRendererUtils.buildOrder(orderFragment, country, LocalDateTime.now())
        }
    }
    
    /**
     * Fetches the rewards history for the current user.
     */
    public suspend fun getRewardsHistory(): List<RewardsHistoryEntry>? {
        // Only a null access token returns null here; a blank token is still sent to the server.
        val loyaltyToken = sharedPreferenceManager.getLoyaltyAccessToken() ?: return null
        
        val response = dqGqlRedeemablesClient.queryStoreByCode(loyaltyToken)
        // Today's date is read once, before the mapping, so every entry's isToday compares against
        // the same day.
        val today = timeProvider.today()
        
        return response.unwrapOrThrow().mapNotNull { entry ->
            entry?.let {
                val eventTitle = entry.eventTitle
                val description = entry.description
                // Only the first ten characters are parsed, so a timestamp keeps just its
                // 'yyyy-MM-dd' prefix. A shorter string throws StringIndexOutOfBoundsException and
                // a malformed one throws DateTimeParseException, and either ends the whole list.
                val entryDate = LocalDate.parse(
                    entry.date.substring(0, 10),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )
                
                // The type comes from the lowercased title. Earned and bonus-earned entries whose
                // description mentions Guest Relations become PointsAdjusted. Expired and redeemed
                // entries are both split by whether the description contains 'Expired', so a
                // 'rewards redeemed' entry that mentions Expired becomes PointsExpired. An unknown
                // title gets a null type, and isRedeemable tests the lowercased title against
                // RewardsHistoryKeywords.
                RewardsHistoryEntry(
                    description = description,
                    eventTitle = eventTitle,
                    eventValue = entry.eventValue,
                    date = entryDate,
                    isToday = entryDate == today,
                    totalPoints = entry.totalPoints.toInt(),
                    isRedeemable = eventTitle.lowercase() in RewardsHistoryKeywords.values,
                    type = when (eventTitle.lowercase()) {
                        "points earned" -> if (description.contains(
                                "Guest Relations",
                                ignoreCase = true
                            )
                        ) {
                            RewardEventType.PointsAdjusted
                        } else {
                            RewardEventType.PointsEarned
                        }
                        
                        "bonus points earned" -> if (description.contains(
                                "Guest Relations",
                                ignoreCase = true
                            )
                        ) {
                            RewardEventType.PointsAdjusted
                        } else {
                            RewardEventType.BonusPointsEarned
                        }
                        
                        "points expired" -> if (description.contains(
                                "Expired",
                                ignoreCase = true
                            )
                        ) {
                            RewardEventType.PointsExpired
                        } else {
                            RewardEventType.Redeemed
                        }
                        
                        "rewards redeemed" -> if (description.contains(
                                "Expired",
                                ignoreCase = true
                            )
                        ) {
                            RewardEventType.PointsExpired
                        } else {
                            RewardEventType.Redeemed
                        }
                        
                        else -> null
                    },
                    formattedDate = runCatching {
                        // A failure while formatting gives an empty string instead of dropping the
                        // entry.
                        entryDate.format(
                            DateTimeFormatter.ofPattern("MM/dd/yy")
                        )
                    }.getOrDefault(""),
                    value = when (eventTitle.lowercase()) {
                        "points expired" -> {
                            ((entry.eventValue
                                .replace(".0", "")
                                .replace("[^0-9]?".toRegex(), "")
                                .toIntOrNull() ?: 0) - entry.totalPoints).toString()
                        }
                        
                        else -> {
                            // The pattern removes at most one non-digit per match, but replace
                            // applies it everywhere, so every non-digit goes and '+25' becomes
                            // '25'. For expired points, '.0' is removed first and totalPoints is
                            // then subtracted: eventValue '-150.0' becomes 150, and the value is
                            // 150 minus totalPoints. Text without digits counts as 0.
                            entry.eventValue.replace("[^0-9]?".toRegex(), "")
                        }
                    }
                )
            }
        }
    }
    
    /**
     * Fetches the user's preference center configuration.
     *
     * @return UserPreferenceCenter containing all available
     * preference sections and their options
     */
    @Throws(NetworkException::class)
    public suspend fun getPreferenceCenter(): UserPreferenceCenter {
        // Both loyalty tokens are needed. A null auth token throws NullPointerException from the
        // !!, while a blank auth token, or a null or blank access token, throws NetworkException
        // before any request.
        val preferences = this.sharedPreferenceManager
        val loyaltyToken = preferences.getLoyaltyAuthenticationToken()!!
        val loyaltyAccessToken = preferences.getLoyaltyAccessToken()
        
        if (loyaltyAccessToken.isNullOrBlank() || loyaltyToken.isBlank()) {
            throw NetworkException("Loyalty token(s) null or blank")
        }
        
        val response = dqGqlUserClient.fetchSummary(loyaltyToken, loyaltyAccessToken)
        val preferenceCenterResponse = response.value
        
        // A reply that has a preference center is mapped even when it also carries errors. Only a
        // missing value or a missing center reaches the throw below.
        if (preferenceCenterResponse != null) {
            val preferenceCenter = preferenceCenterResponse.preferenceCenter
            if (preferenceCenter != null) {
                // A missing title or legal copy becomes an empty string, and a missing list of
                // sections or preferences becomes an empty list. Null sections and null
                // preferences are still mapped, to entries with empty titles.
                return UserPreferenceCenter(
                    title = preferenceCenter.title ?: "",
                    legalCopy = preferenceCenter.footerLegalCopy ?: "",
                    sections = preferenceCenter.sections?.let { sections ->
                        if (sections.isEmpty()) {
                            emptyList()
                        } else {
                            sections.map { apolloSection ->
                                UserPreferenceCenterSection(
                                    apolloSection?.title ?: "",
                                    apolloSection?.description,
                                    apolloSection?.userPreferences?.let { userPreferences ->
                                        if (userPreferences.isEmpty()) {
                                            emptyList()
                                        } else {
                                            // The status is passed twice, once as received and
                                            // once defaulted to false, and the following flag is
                                            // always false. The kind is the first PreferenceKind
                                            // whose key equals the subscription type; a missing
                                            // type is compared as the empty string, and no match
                                            // gives null.
                                            userPreferences.map { pref ->
                                                UserPreferenceModel(
                                                    pref?.preferenceId,
                                                    pref?.title ?: "",
                                                    pref?.description,
                                                    pref?.status,
                                                    pref?.status ?: false,
                                                    false,
                                                    PreferenceKind.entries.firstOrNull { kind ->
                                                        kind.key == (pref?.subscriptionType ?: "")
                                                    }
                                                )
                                            }
                                        }
                                    } ?: emptyList()
                                )
                            }
                        }
                    } ?: emptyList()
                )
            }
        }
        
        // The message joins the errors' messages with ', '. When the reply has no error list, a
        // fixed text is used instead.
        throw NetworkException(
            response.errors?.joinToString(
                transform = {
                    it.message
                }
            ) ?: "No data or errors in response"
        )
    }
    
    /**
     * Loads the user for the given loyalty access token.
     *
     * @param loyaltyAccessToken The token to load the user with
     * @return The user or null if not found/not logged in
     */
    public suspend fun getUser(loyaltyAccessToken: String): User? {
        // A blank token returns null without making a request.
        if (loyaltyAccessToken.isBlank()) {
            return null
        }
        
        return try {
            val response = dqGqlUserClient.fetchFiltered(loyaltyAccessToken, null)
            val fragment = response.value
            fragment?.toUser()
        } catch (t: Throwable) {
            Logger.reportThrowable(t, { "Failed to fetch user with token" })
            // A cancellation returns null and leaves the session alone. Any other failure
            // invalidates the session through refreshSession before returning null, while a reply
            // with no value simply returns null.
            when (t) {
                is CancellationException -> null
                else -> {
                    refreshSession()
                    null
                }
            }
        }
    }
    
    /**
     * Gets the authentication information for the given token.
     */
    public suspend fun authenticateWithToken(token: String): Any? {
        // Sends the token together with the stored in-progress cart id. The reply's value goes to
        // the mapper whether or not it is null.
        val response = dqGqlUserClient.fetchMedia(token, sharedPreferenceManager.getInProgressCartId())
        return response.value.toAuthenticationInformation()
    }
    
    /**
     * Refreshes the user data from the server.
     *
     * @param forceRefresh Whether to force refresh even if user is already loaded
     */
    public suspend fun refreshUser(forceRefresh: Boolean): User? {
        // Returns the cached user without a request when a user is loaded and forceRefresh is
        // false. A missing or blank auth token also skips the request, but first invalidates the
        // session, and then returns whatever user is cached, which may be null.
        val loyaltyToken = sharedPreferenceManager.getLoyaltyAuthenticationToken()
        val loyaltyAccessToken = sharedPreferenceManager.getLoyaltyAccessToken()
        val loyaltyTokenBlank = loyaltyToken == null || 
                                loyaltyToken.isBlank()
        
        // If we have a user and don't need to force refresh, or if tokens are blank, just return
        if ((userState.get() != null && !forceRefresh) || loyaltyTokenBlank) {
            if (loyaltyTokenBlank) {
                refreshSession()
            }
            return userState.get()
        }
        
        try {
            // Only the auth token was checked, so the access token may still be null here.
            val response = dqGqlUserClient.fetchFiltered(loyaltyToken!!, loyaltyAccessToken)
            val fragment = response.value
            // A reply with no value sets the current user to null, which drops the cached user.
            userState.set(fragment?.toUser())
        } catch (t: Throwable) {
            // On failure the cached user is left unchanged and returned below.
            Logger.reportThrowable(t, { "Failed to load user" })
        }
        return userState.get()
    }
    
    /**
     * Loads the current user if both loyalty tokens are present.
     */
    public suspend fun getCurrentUser(): User? {
        // Unlike refreshUser, this method neither reads nor updates userState, and it lets
        // exceptions through.
        val loyaltyAuthToken = sharedPreferenceManager.getLoyaltyAuthenticationToken()
        val loyaltyAccessToken = sharedPreferenceManager.getLoyaltyAccessToken()
        
        if (loyaltyAuthToken.isNullOrBlank() || loyaltyAccessToken.isNullOrBlank()) {
            return null
        }
        
        val response = dqGqlUserClient.fetchFiltered(loyaltyAuthToken, loyaltyAccessToken)
        val userFragment = response.value
        
        return userFragment?.toUser()
    }
    
    /**
     * Gets loyalty information for a user.
     */
    public suspend fun getLoyaltyInfo(token: String): GetChallengeResponse {
        // As with the login calls, an HTTP error or an empty body throws.
        return execute { authApiService.getLoyaltyInfo(token) }!!
    }
    
    /**
     * Saves authentication tokens to preferences and the user session.
     */
    public suspend fun saveAuthTokens(
        loyaltyAuthToken: String?,
        checkoutAccessToken: String?,
        loyaltyAccessToken: String?,
        bffAuthToken: String,
        refreshToken: String
    ) {
        // The three nullable tokens are written as given, to the same keys that logout sets to
        // null.
        val sharedPreferences = sharedPreferenceManager.sharedPreferences
        sharedPreferences.setString("loyaltyAuthenticationToken", loyaltyAuthToken)
        sharedPreferences.setString("checkoutAccessToken", checkoutAccessToken)
        sharedPreferences.setString("loyaltyAccessToken", loyaltyAccessToken)
        // The BFF and refresh tokens go to the session store, written before this returns, so a request made
        // right after sign-in reads them. The loyalty and checkout tokens live in preferences.
        userSessionRepository.storeTokens(bffAuthToken, refreshToken)
    }
    
    /**
     * Checks if an account exists with the given email.
     */
    public suspend fun checkAccountExists(email: String): Boolean {
        // Throws NullPointerException when no checkout token is stored. Otherwise it returns true
        // only when the unwrapped value is exactly true.
        val checkoutToken = sharedPreferenceManager.getCheckoutAccessToken()!!
        val response = dqGqlBillingClient.fetchAccountDetails(email, checkoutToken)
        return response.unwrapOrThrow() == true
    }
    
    /**
     * Gets redeemable rewards for the current user.
     */
    public suspend fun getRedeemables(query: List<Any?>): List<Any?>? {
        // Sends whatever list it receives, with the loyalty auth token, to fetchList;
        // setUserPreferences relies on this to save preference updates. A missing token throws
        // NullPointerException.
        val loyaltyToken = sharedPreferenceManager.getLoyaltyAuthenticationToken()!!
        val response = dqGqlUserClient.fetchList(loyaltyToken, query)
        // At runtime the cast checks only that the value is a List or null; the element types are
        // not checked.
        return response.unwrapOrThrow() as List<Any?>?
    }
    
    /**
     * Refreshes the user's session.
     */
    public suspend fun refreshSession() {
        // Delegates to the session store. getUser and refreshUser call it when the user cannot be
        // loaded or when no auth token is stored.
        userSessionRepository.invalidateSession()
    }
    
    /**
     * Updates user profile information.
     */
    public suspend fun updateProfile(
        email: String,
        firstName: String,
        lastName: String,
        birthday: String,
        termsAccepted: Boolean,
        emailOptIn: Boolean,
        address: String,
        loyaltyAccessToken: String,
        checkoutAccessToken: String
    ): Any? {
        // Format birthday: if empty, use empty string, otherwise format with "1900-"
        val birthdayString = if (birthday.isBlank()) {
            ""
        } else {
            "1900-" + birthday.replace('/', '-')
        }
        
        // The address is sent absent, and the parameter named address fills favoriteStoreNumbers.
        // The checkout access token travels inside the input, while the loyalty token argument and
        // the stored access token go to the call.
        val customerInput = CustomerInput(
            address = AbsentInput,
            birthday = ApolloPresent(birthdayString),
            emailAddress = ApolloPresent(email.trim()),
            firstName = ApolloPresent(firstName.trim()),
            lastName = ApolloPresent(lastName.trim()),
            accessToken = ApolloPresent(checkoutAccessToken),
            termsConditions = ApolloPresent(termsAccepted),
            subscribeToMarketingEmails = ApolloPresent(emailOptIn),
            favoriteStoreNumbers = ApolloPresent(address)
        )
        
        // A missing stored access token throws NullPointerException before the request is made.
        val accessToken = sharedPreferenceManager.getLoyaltyAccessToken()!!
        val response = dqGqlUserClient.fetchSubsection(customerInput, loyaltyAccessToken, accessToken)
        
        // Success follows the same rules as signUp, but InvalidAccountDetails is the only
        // recognized reason. Any other error, or a reply with neither errors nor a value, becomes
        // UnknownErrorResult.
        if (response.errors.isNullOrEmpty()) {
            val fragment = response.value
            if (fragment != null) {
                val user = fragment.toUser()
                userState.set(user)
                return SuccessWrapper(user)
            }
        }
        val error = response.errors?.firstOrNull()
        if (error?.message?.substringBefore(':')?.trim() == "InvalidAccountDetails") {
            return FailureWrapper(InvalidAccountDetailsResult(error))
        }
        return FailureWrapper(UnknownErrorResult(error))
    }

    /** The Apollo client and the preferences the members below read (the user client's and the settings'). */
    private val apolloClient get() = dqGqlUserClient.apolloClient
    /**
     * setDefaultBillingAccount and deleteBillingAccount read the checkout token from this raw
     * store by its key.
     */
    val preferences get() = sharedPreferenceManager.sharedPreferences

    /** The current user under the names other screens read. */
    val userStore: UserState get() = userState
    /**
     * Each alias returns the same UserState instance, so a change made through one is seen through
     * all of them.
     */
    val userLive: UserState get() = userState
    val userLiveData: UserState get() = userState
    val user: UserState get() = userState
    val resource: UserState get() = userState
    val currentUser: UserState get() = userState

    @JvmName("userStateOf")
    fun getUserState(): UserState = userState

    /**
     * Whether the app serves the device's country (the countries of DqAppCountry); a device
     * without a country counts as served.
     */
    fun isSupportedCountry(): Boolean {
        // Reads the default locale's country code, such as 'US'. An empty code returns true before
        // any entry is checked.
        val country = java.util.Locale.getDefault().country
        return country.isEmpty() ||
            com.selnonex.dairyqueen.common.domain.locale.DqAppCountry.entries.any { it.countryCode == country }
    }

    /**
     * Asks for a password-reset mail (ForgotPassword). success runs when the server sent one;
     * failure gets the server's error message, "Unknown email" when it answered false, or the exception.
     */
    suspend fun resetPassword(email: String, success: () -> Unit, failure: (Any) -> Unit) {
        // Reply errors take precedence, so the first error's message goes to failure even when a
        // value is present. Only a value of exactly true calls success. The catch takes any
        // Exception, including a coroutine CancellationException, and passes the exception itself
        // to failure.
        try {
            val response = dqGqlUserClient.fetchByKey(email.trim())
            val error = response.errors?.firstOrNull()
            when {
                error != null -> failure(error.message)
                response.value == true -> success()
                else -> failure("Unknown email")
            }
        } catch (e: Exception) {
            failure(e)
        }
    }

    /** The saved billing accounts of the signed-in user; throws on an error reply. */
    suspend fun fetchBillingAccounts(): List<BillingAccount> = getBillingAccounts().orEmpty()

    /** Makes the account the default one (UpdateDefaultBillingAccount); throws on an error reply. */
    suspend fun setDefaultBillingAccount(accountId: String) {
        // A missing checkout token is sent here as the empty string, while deleteBillingAccount
        // leaves it absent.
        val mutation = app.graphql.UpdateDefaultBillingAccountMutation(
            accountId,
            preferences.getString("checkoutAccessToken", null).orEmpty(),
        )
        val response = wc.b_2(apolloClient, mutation).a()
        // Throws when response.d, the error list that billingFailure formats, is non-empty, or
        // when response.c is null.
        if (!response.d.isNullOrEmpty() || response.c == null) throw billingFailure(response.d)
    }

    /** Deletes the saved account (DeleteBillingAccount); throws on an error reply. */
    suspend fun deleteBillingAccount(accountId: String) {
        // The checkout token is left absent when none is stored, and the account id is always
        // present.
        val mutation = app.graphql.DeleteBillingAccountMutation(
            Optional.presentIfNotNull(preferences.getString("checkoutAccessToken", null)),
            Optional.present(accountId),
        )
        val response = wc.b_2(apolloClient, mutation).a()
        // The server answers false for an account it does not hold.
        if (!response.d.isNullOrEmpty() || response.c?.deleteBillingAccount != true) throw billingFailure(response.d)
    }

    /**
     * Joins the error messages with ', ', and uses a fixed message when there is no list. An empty
     * but non-null list gives an empty message.
     */
    private fun billingFailure(errors: List<com.apollographql.apollo.api.Error>?): Exception =
        IllegalStateException(errors?.joinToString { it.message } ?: "The billing account change was refused")

    /**
     * Saves the changed subscription groups and returns the server's result for each: status
     * "success" when the group was saved. Entries that are not a PreferenceUpdateInput are skipped;
     * an error reply throws.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun setUserPreferences(updates: List<*>): List<app.graphql.SetUserSubscriptionGroupStatus?> =
        getRedeemables(updates.filterIsInstance<app.cart.input.PreferenceUpdateInput>()) as List<app.graphql.SetUserSubscriptionGroupStatus?>

    /**
     * Saves the signed-in user's edited profile (UpdateUser): names, email, phone, birthday ("MM/dd" sent as
     * "1900-MM-dd", as signUp and login send it), marketing
     * e-mails and favorite store. The saved profile becomes the current user; a refusal comes back as
     * InvalidAccountDetails (the server's reason) or an unknown error, for the profile screen to show.
     */
    suspend fun updateProfile(user: User): auth.result.AuthResult {
        // Unlike the other updateProfile, only profile fields are sent here, and the phone goes
        // inside an address input. The two stored loyalty tokens are passed as empty strings when
        // missing, instead of throwing.
        val customer = CustomerInput(
            birthday = (if (user.birthday.isBlank()) "" else "1900-" + user.birthday.replace('/', '-')).toOptional(),
            emailAddress = user.emailAddress.trim().toOptional(),
            firstName = user.firstName.trim().toOptional(),
            lastName = user.lastName.trim().toOptional(),
            subscribeToMarketingEmails = user.subscribeToMarketingEmails.toOptional(),
            favoriteStoreNumbers = user.favoriteStoreNumbers.toOptional(),
            address = AddressInput(phoneNumber = user.phoneNumber.trim().toOptional()).toOptional(),
        )
        val response = dqGqlUserClient.fetchSubsection(
            customer,
            sharedPreferenceManager.getLoyaltyAuthenticationToken().orEmpty(),
            sharedPreferenceManager.getLoyaltyAccessToken().orEmpty(),
        )
        val error = response.errors?.firstOrNull()
        val fragment = response.value
        // Success needs no first error and a value. Every failure leaves the current user
        // unchanged.
        if (error == null && fragment != null) {
            val saved = fragment.toUser()
            userState.set(saved)
            return SuccessWrapper(saved)
        }
        if (error?.message?.substringBefore(':')?.trim() == "InvalidAccountDetails") {
            return FailureWrapper(InvalidAccountDetailsResult(error))
        }
        return FailureWrapper(UnknownErrorResult(error))
    }

    /** Signs out (the account screen's Sign out). */
    fun signOut() = logout()

    /**
     * The main activity's handling of the user session's invalidation (its session event,
     * EventCollector kind 21): the invalid session's tokens and user are dropped, as [signOut].
     */
    fun clearErrorState() = logout()
}
