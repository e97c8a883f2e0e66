package app.account

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.graphql.FetchCustomerQuery
import app.graphql.ForgotPasswordMutation
import app.menu4.CustomerFragment
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.common.network.responses.auth.GetChallengeResponse
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import graphql.AuthApiService
import retrofit2.HttpException
import retrofit2.Response

/**
 * The signed-in account: REST sign-in through [authApiService], the customer and password reset
 * through the ordering API's GraphQL client, the tokens in [preferences] under the keys the rest
 * of the app reads (loyaltyAuthenticationToken, checkoutAccessToken, loyaltyAccessToken).
 */
class AccountRepository(
    val authApiService: AuthApiService,
    val apolloClient: ApolloClient,
    val preferences: SharedPreferences,
    /** The session's token store, which the ordering client's requests read the BFF token from (app.auth4.OrderClient). */
    private val sessionTokens: app.session.SessionTokenManager? = null,
) {
    /** The current user, null when signed out. */
    val userState = UserState()

    /** The same state under the names other screens read. */
    val userStore: UserState get() = userState
    val userLive: UserState get() = userState
    val userLiveData: UserState get() = userState
    val user: UserState get() = userState
    val resource: UserState get() = userState
    val currentUser: UserState get() = userState

    @JvmName("userStateOf")
    fun getUserState(): UserState = userState

    /**
     * The body of a successful response; any non-2xx status throws HttpException, whose error
     * body names the reason (the sign-in service maps CodeIssued and CodeInvalid from it).
     */
    suspend fun <T> execute(block: suspend () -> Response<T>): T? {
        val response = block()
        if (!response.raw().isSuccessful) {
            throw HttpException(response)
        }
        return response.body()
    }

    /**
     * Whether the app serves the device's country (the countries of DqAppCountry); a device
     * without a country counts as served.
     */
    fun isSupportedCountry(): Boolean {
        val country = java.util.Locale.getDefault().country
        return country.isEmpty() ||
            com.selnonex.dairyqueen.common.domain.locale.DqAppCountry.entries.any { it.countryCode == country }
    }

    /** Email sign-in with the email code. */
    suspend fun loginWithEmail(email: String, password: String, emailCode: String): SignInResponse =
        execute { authApiService.loginWithEmail(email, password, emailCode) }!!

    /** Email sign-in without a code: where one is needed, the server sends it (401 CodeIssued). */
    suspend fun requestPasswordReset(email: String, password: String): SignInResponse =
        execute { authApiService.requestPasswordReset(email, password) }!!

    /** Sign-in with a provider's access token. */
    suspend fun loginWithSocial(provider: String, accessToken: String, csrf: String): SignInResponse =
        execute { authApiService.loginWithSocial(provider, accessToken, csrf) }!!

    /** Sends the email code again. */
    suspend fun getLoyaltyInfo(emailId: String): GetChallengeResponse =
        execute { authApiService.getLoyaltyInfo(emailId) }!!

    /**
     * Asks for a password-reset mail (GraphQL ForgotPassword). success runs when the server sent
     * one; failure gets the server's error message, "Unknown email" when it answered false, or the
     * exception.
     */
    suspend fun resetPassword(email: String, success: () -> Unit, failure: (Any) -> Unit) {
        try {
            val response = wc.b_2(apolloClient, ForgotPasswordMutation(email.trim())).a()
            val error = response.d?.firstOrNull()
            when {
                error != null -> failure(error.message)
                response.c?.forgotPassword == true -> success()
                else -> failure("Unknown email")
            }
        } catch (e: Exception) {
            failure(e)
        }
    }

    /** Stores the tokens of a sign-in or sign-up. */
    suspend fun saveAuthTokens(
        loyaltyAuthToken: String?,
        checkoutAccessToken: String?,
        loyaltyAccessToken: String?,
        bffAuthToken: String,
        refreshToken: String,
    ) {
        preferences.edit()
            .putString("loyaltyAuthenticationToken", loyaltyAuthToken)
            .putString("checkoutAccessToken", checkoutAccessToken)
            .putString("loyaltyAccessToken", loyaltyAccessToken)
            .putString("bffToken", bffAuthToken)
            .putString("refreshToken", refreshToken)
            .apply()
        // The BFF and refresh tokens also go to the session's token store (SessionTokenManager.storeTokens), written
        // before this returns, so a request made right after sign-in reads them.
        sessionTokens?.storeTokens(bffAuthToken, refreshToken)
    }

    /** The user of the given loyalty authentication token, null when the server knows none. */
    suspend fun getUser(loyaltyAuthenticationToken: String): User? {
        if (loyaltyAuthenticationToken.isBlank()) return null
        return fetchCustomer(loyaltyAuthenticationToken, preferences.getString("loyaltyAccessToken", null))
    }

    /** The signed-in user from the server; null when no tokens are stored. The state is not changed. */
    suspend fun getCurrentUser(): User? {
        val authToken = preferences.getString("loyaltyAuthenticationToken", null)
        val accessToken = preferences.getString("loyaltyAccessToken", null)
        if (authToken.isNullOrBlank() || accessToken.isNullOrBlank()) return null
        return fetchCustomer(authToken, accessToken)
    }

    /**
     * Loads the user into [userState] unless one is held and forceRefresh is false. Without a stored
     * token the held value (null for a guest) is published, so screens waiting on the user learn there is none.
     */
    suspend fun refreshUser(forceRefresh: Boolean): User? {
        if (userState.currentValue != null && !forceRefresh) return userState.currentValue
        val authToken = preferences.getString("loyaltyAuthenticationToken", null)
        if (authToken.isNullOrBlank()) return userState.currentValue.also { userState.publish(it) }
        userState.publish(fetchCustomer(authToken, preferences.getString("loyaltyAccessToken", null)))
        return userState.currentValue
    }

    private suspend fun fetchCustomer(authToken: String, accessToken: String?): User? {
        val query = FetchCustomerQuery(Optional.present(authToken), Optional.presentIfNotNull(accessToken))
        val response = wc.b_2(apolloClient, query).a()
        return response.c?.customer?.customerFragment?.toUser(authToken, accessToken)
    }

    private fun CustomerFragment.toUser(authToken: String, accessToken: String?): User = User(
        id = id,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = address?.phoneNumber.orEmpty(),
        emailAddress = emailAddress.orEmpty(),
        favoriteStoreNumbers = favoriteStoreNumbers.orEmpty(),
        favoriteLocations = favoriteLocations.orEmpty(),
        termsConditions = termsConditions ?: false,
        birthday = birthday.orEmpty(),
        marketingPnSubscription = marketingPnSubscription,
        subscribeToMarketingEmails = subscribeToMarketingEmails,
        loyaltyAuthToken = authToken,
        loyaltyAccessToken = accessToken,
        loyaltySignupDate = loyaltySignupDate,
        checkoutAccessToken = preferences.getString("checkoutAccessToken", null),
        fanReferralCode = referralCode,
        userAsBarcode = userAsBarcode,
        externalId = externalId,
        appleUid = appleUid,
        facebookUid = fbUid,
    )

    /** Signs out: forgets the user and the stored tokens. */
    /**
     * Changes the signed-in user's password (UpdatePassword). A refusal (wrong current password,
     * a new one the server does not accept) or a failed call comes back as a Failure to show.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): app.changepassword.compose.Outcome {
        val mutation = app.graphql.UpdatePasswordMutation(
            oldPassword,
            newPassword,
            preferences.getString("loyaltyAccessToken", null).orEmpty(),
        )
        val response = try {
            wc.b_2(apolloClient, mutation).a()
        } catch (e: Exception) {
            return app.changepassword.compose.Outcome.Failure(
                app.changepassword.compose.Outcome.Error("Password not changed", e.message.orEmpty()),
            )
        }
        if (response.c?.changePassword != null && response.d.isNullOrEmpty()) return app.changepassword.compose.Outcome.Success
        val message = response.d?.joinToString { it.message } ?: response.exception?.message.orEmpty()
        return app.changepassword.compose.Outcome.Failure(app.changepassword.compose.Outcome.Error("Password not changed", message))
    }

    /** The saved billing accounts of the signed-in user (GetBillingAccounts); throws on an error reply. */
    suspend fun fetchBillingAccounts(): List<com.selnonex.dairyqueen.common.domain.checkout.BillingAccount> {
        val query = app.graphql.GetBillingAccountsQuery(
            preferences.getString("loyaltyAuthenticationToken", null).orEmpty(),
            preferences.getString("checkoutAccessToken", null).orEmpty(),
        )
        val response = wc.b_2(apolloClient, query).a()
        val customer = response.c?.customer ?: throw billingFailure(response.d)
        return customer.billingAccounts.orEmpty().filterNotNull().map { it.billingAccountFragment.toBillingAccount() }
    }

    /** Makes the account the default one (UpdateDefaultBillingAccount); throws on an error reply. */
    suspend fun setDefaultBillingAccount(accountId: String) {
        val mutation = app.graphql.UpdateDefaultBillingAccountMutation(
            accountId,
            preferences.getString("checkoutAccessToken", null).orEmpty(),
        )
        val response = wc.b_2(apolloClient, mutation).a()
        if (!response.d.isNullOrEmpty() || response.c == null) throw billingFailure(response.d)
    }

    /** Deletes the saved account (DeleteBillingAccount); throws on an error reply. */
    suspend fun deleteBillingAccount(accountId: String) {
        val mutation = app.graphql.DeleteBillingAccountMutation(
            Optional.presentIfNotNull(preferences.getString("checkoutAccessToken", null)),
            Optional.present(accountId),
        )
        val response = wc.b_2(apolloClient, mutation).a()
        // The server answers false for an account it does not hold.
        if (!response.d.isNullOrEmpty() || response.c?.deleteBillingAccount != true) throw billingFailure(response.d)
    }

    private fun billingFailure(errors: List<com.apollographql.apollo.api.Error>?): Exception =
        IllegalStateException(errors?.joinToString { it.message } ?: "The billing account change was refused")

    private fun app.menu4.BillingAccount2.toBillingAccount() =
        com.selnonex.dairyqueen.common.domain.checkout.BillingAccount(
            accountId = accountId,
            accountType = accountType,
            cardCardType = when (cardType.lowercase()) {
                "amex", "americanexpress", "american express" -> com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.AMEX
                "discover" -> com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.DISCOVER
                "mastercard", "master card" -> com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.MASTERCARD
                "visa" -> com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.VISA
                else -> com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.OTHER
            },
            cardSuffix = cardSuffix,
            description = description,
            cardExpiration = expiration,
            balance = balance?.toString(),
            isDefault = isDefault,
            requiresRevalidation = requiresRevalidation,
        )

    /**
     * The signed-in user's points history (GetRewardsHistory), in the server's order; null when no
     * loyalty access token is stored. An error reply throws. Each row is read as
     * account/UserRepository reads it: the day from the first ten characters of date, the kind
     * from the title (and description), the points as digits only.
     */
    suspend fun getRewardsHistory(): List<rewards.RewardsHistoryEntry>? {
        val loyaltyToken = preferences.getString("loyaltyAccessToken", null)
        if (loyaltyToken.isNullOrBlank()) return null
        val response = wc.b_2(apolloClient, app.graphql.GetRewardsHistoryQuery(loyaltyToken)).a()
        val entries = response.c?.rewardsHistory
            ?: throw IllegalStateException(response.d?.joinToString { it.message } ?: response.exception?.message ?: "Network failure")
        val today = java.time.LocalDate.now()
        return entries.map { entry ->
            val title = entry.eventTitle.lowercase()
            val date = java.time.LocalDate.parse(entry.date.substring(0, 10), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            rewards.RewardsHistoryEntry(
                description = entry.description,
                eventTitle = entry.eventTitle,
                eventValue = entry.eventValue,
                date = date,
                isToday = date == today,
                totalPoints = entry.totalPoints.toInt(),
                isRedeemable = title in history.RewardsHistoryKeywords.values,
                type = when (title) {
                    "points earned" -> if (entry.description.contains("Guest Relations", ignoreCase = true)) {
                        rewards.RewardEventType.PointsAdjusted
                    } else {
                        rewards.RewardEventType.PointsEarned
                    }
                    "bonus points earned" -> if (entry.description.contains("Guest Relations", ignoreCase = true)) {
                        rewards.RewardEventType.PointsAdjusted
                    } else {
                        rewards.RewardEventType.BonusPointsEarned
                    }
                    "points expired", "rewards redeemed" -> if (entry.description.contains("Expired", ignoreCase = true)) {
                        rewards.RewardEventType.PointsExpired
                    } else {
                        rewards.RewardEventType.Redeemed
                    }
                    else -> null
                },
                formattedDate = runCatching { date.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yy")) }.getOrDefault(""),
                value = if (title == "points expired") {
                    ((entry.eventValue.replace(".0", "").replace("[^0-9]?".toRegex(), "").toIntOrNull() ?: 0) - entry.totalPoints).toString()
                } else {
                    entry.eventValue.replace("[^0-9]?".toRegex(), "")
                },
            )
        }
    }

    /**
     * The signed-in user's preference center (GetUserSubscriptionGroups): its sections and their
     * subscription groups, each starting untouched at the server's status. Missing tokens, an
     * error reply or a reply without a preference center throw.
     */
    suspend fun getPreferenceCenter(): com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenter {
        val authToken = preferences.getString("loyaltyAuthenticationToken", null)
        val accessToken = preferences.getString("loyaltyAccessToken", null)
        if (authToken.isNullOrBlank() || accessToken.isNullOrBlank()) {
            throw IllegalStateException("Loyalty token(s) null or blank")
        }
        val response = wc.b_2(apolloClient, app.graphql.GetUserSubscriptionGroupsQuery(authToken, accessToken)).a()
        val center = response.c?.customer?.preferenceCenterFragment?.preferenceCenter
            ?: throw IllegalStateException(response.d?.joinToString { it.message } ?: "No data or errors in response")
        return com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenter(
            title = center.title ?: "",
            legalCopy = center.footerLegalCopy ?: "",
            sections = center.sections.orEmpty().map { section ->
                com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenterSection(
                    section?.title ?: "",
                    section?.description,
                    section?.userPreferences.orEmpty().map { pref ->
                        com.selnonex.dairyqueen.common.domain.user.UserPreferenceModel(
                            pref?.preferenceId,
                            pref?.title ?: "",
                            pref?.description,
                            pref?.status,
                            pref?.status ?: false,
                            false,
                            auth.result.PreferenceKind.entries.firstOrNull { it.key == (pref?.subscriptionType ?: "") },
                        )
                    },
                )
            },
        )
    }

    /**
     * Saves the changed subscription groups (SetUserSubscriptionGroupStatuses) and returns the
     * server's result for each: status "success" when the group was saved. Entries that are not
     * a PreferenceUpdateInput are skipped; an error reply throws.
     */
    suspend fun setUserPreferences(updates: List<*>): List<app.graphql.SetUserSubscriptionGroupStatus?> {
        val mutation = app.graphql.SetUserSubscriptionGroupStatusesMutation(
            preferences.getString("loyaltyAuthenticationToken", null).orEmpty(),
            updates.filterIsInstance<app.cart.input.PreferenceUpdateInput>(),
        )
        val response = wc.b_2(apolloClient, mutation).a()
        return response.c?.setUserSubscriptionGroupStatuses
            ?: throw IllegalStateException(response.d?.joinToString { it.message } ?: response.exception?.message ?: "Network failure")
    }

    /**
     * The order with this number (GetOrder), built for the restaurant's country as
     * LocaleProviderImpl.getRestaurantCountry reads it; null when the server has no such order.
     * A failed call is not caught: it reaches the caller (the in-progress order tracker logs it).
     */
    suspend fun getOrderByNumber(orderNumber: String): com.selnonex.dairyqueen.common.domain.order.Order? {
        val response = wc.b_2(apolloClient, app.graphql.GetOrderQuery(Optional.present(orderNumber))).a()
        response.exception?.let { throw it }
        val fragment = response.c?.order?.orderFragment ?: return null
        val country = when (preferences.getString("restaurantCountryCode", null)) {
            "CA" -> com.selnonex.dairyqueen.common.domain.locale.DqAppCountry.CA
            else -> com.selnonex.dairyqueen.common.domain.locale.DqAppCountry.US
        }
        return app.orders.OrderRendererUtils.buildOrder(fragment, country, java.time.LocalDateTime.now())
    }

    /**
     * The signed-in user's past orders (GetRecentOrders), built like [getOrderByNumber]; null when signed
     * out (no loyalty or checkout token), as opposed to an empty history. A failed call is not caught.
     */
    suspend fun getOrderHistory(): List<com.selnonex.dairyqueen.common.domain.order.Order>? {
        val loyaltyToken = preferences.getString("loyaltyAuthenticationToken", null)
        val checkoutToken = preferences.getString("checkoutAccessToken", null)
        if (loyaltyToken.isNullOrBlank() || checkoutToken.isNullOrBlank()) return null
        val response = wc.b_2(apolloClient, app.graphql.GetRecentOrdersQuery(Optional.present(checkoutToken), Optional.present(loyaltyToken))).a()
        response.exception?.let { throw it }
        response.d?.takeIf { it.isNotEmpty() }?.let { errors -> throw IllegalStateException(errors.joinToString { it.message }) }
        val country = when (preferences.getString("restaurantCountryCode", null)) {
            "CA" -> com.selnonex.dairyqueen.common.domain.locale.DqAppCountry.CA
            else -> com.selnonex.dairyqueen.common.domain.locale.DqAppCountry.US
        }
        return response.c?.customer?.orderHistory.orEmpty().filterNotNull().map {
            app.orders.OrderRendererUtils.buildOrder(it.orderFragment, country, java.time.LocalDateTime.now())
        }
    }

    /**
     * Creates an email account (SignUpWithEmail) from the sign-up form; the password is sent as its
     * own confirmation. Neither the tokens nor the user are stored here: the caller signs the new
     * account in. A refusal is told by the first error's reason (the text before any ':').
     */
    suspend fun login(
        country: String?,
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        referralCode: String,
        phoneNumber: String,
        birthday: String,
        emailPromotionsAccepted: Boolean,
        termsConditionsAccepted: Boolean,
        favoriteLocationId: String,
        transactionalTextsAccepted: Boolean,
        promotionalTextsAccepted: Boolean,
    ): auth.result.AccountCreationResult {
        val input = app.cart.input.UserInfoInput(
            country = Optional.presentIfNotNull(country),
            firstName = Optional.present(firstName.trim()),
            lastName = Optional.present(lastName.trim()),
            marketingPnSubscription = Optional.present(false),
            termsConditions = Optional.present(termsConditionsAccepted),
            birthday = Optional.present(birthday),
            subscribeToMarketingEmails = Optional.present(emailPromotionsAccepted),
            favoriteLocations = Optional.present(favoriteLocationId),
            phoneNumber = Optional.present(phoneNumber.trim()),
            emailAddress = Optional.present(email.trim()),
            password = Optional.present(password),
            passwordConfirmation = Optional.present(password),
            subscribeToPromotionalSms = Optional.present(promotionalTextsAccepted),
            subscribeToTransactionalSms = Optional.present(transactionalTextsAccepted),
            referralCode = Optional.present(referralCode),
        )
        val response = wc.b_2(apolloClient, app.graphql.SignUpWithEmailMutation(input)).a()
        response.exception?.let { throw it }
        val info = response.c?.signUpWithEmail?.authenticationInformationFragment
        val error = response.d?.firstOrNull()
        if (error == null && info != null) {
            return auth.result.SuccessState(info.toAuthenticationInformation())
        }
        return auth.result.FailureState(
            when (error?.message?.substringBefore(':')?.trim()) {
                "InvalidAccountDetails" -> auth.result.InvalidAccountDetailsState(error)
                "InvalidReferralCode" -> auth.result.InvalidReferralCodeState(error)
                else -> auth.result.UnknownErrorState(error)
            }
        )
    }

    /**
     * Completes the profile of a signed-in account that has none yet (CompleteAccount: social or
     * incomplete sign-in) from the sign-up form. Neither the tokens nor the user are stored here.
     * A refusal is told like [login]'s.
     */
    suspend fun signUp(
        country: String?,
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
        promotionalTextsAccepted: Boolean,
    ): auth.result.AccountUpdateResult {
        val customer = app.cart.input.CustomerInput(
            country = Optional.presentIfNotNull(country),
            birthday = Optional.present(birthday),
            emailAddress = Optional.present(email.trim()),
            firstName = Optional.present(firstName.trim()),
            lastName = Optional.present(lastName.trim()),
            id = Optional.present(userId),
            termsConditions = Optional.present(termsConditionsAccepted),
            subscribeToMarketingEmails = Optional.present(emailPromotionsAccepted),
            favoriteLocations = Optional.present(favoriteLocationId),
            address = Optional.present(app.cart.input.AddressInput(phoneNumber = Optional.present(phoneNumber.trim()))),
            subscribeToPromotionalSms = Optional.present(promotionalTextsAccepted),
            subscribeToTransactionalSms = Optional.present(transactionalTextsAccepted),
            referralCode = Optional.present(referralCode),
        )
        val response = wc.b_2(apolloClient, app.graphql.CompleteAccountMutation(customer, loyaltyAuthToken)).a()
        response.exception?.let { throw it }
        val fragment = response.c?.completeCustomerProfile?.customerFragment
        val error = response.d?.firstOrNull()
        if (error == null && fragment != null) {
            return auth.result.Success(fragment.toUser(loyaltyAuthToken, preferences.getString("loyaltyAccessToken", null)))
        }
        return auth.result.Failure(
            when (error?.message?.substringBefore(':')?.trim()) {
                "InvalidAccountDetails" -> auth.result.InvalidAccountDetails(error)
                "InvalidReferralCode" -> auth.result.InvalidReferralCode(error)
                else -> auth.result.UnknownError(error)
            }
        )
    }

    /**
     * Saves the signed-in user's edited profile (UpdateUser): names, email, phone, birthday ("MM/dd"), marketing
     * e-mails and favorite store. The saved profile becomes the current user; a refusal comes back as
     * InvalidAccountDetails (the server's reason) or an unknown error, for the profile screen to show.
     */
    suspend fun updateProfile(user: User): auth.result.AuthResult {
        val customer = app.cart.input.CustomerInput(
            birthday = Optional.present(user.birthday),
            emailAddress = Optional.present(user.emailAddress.trim()),
            firstName = Optional.present(user.firstName.trim()),
            lastName = Optional.present(user.lastName.trim()),
            subscribeToMarketingEmails = Optional.present(user.subscribeToMarketingEmails),
            favoriteStoreNumbers = Optional.present(user.favoriteStoreNumbers),
            address = Optional.present(app.cart.input.AddressInput(phoneNumber = Optional.present(user.phoneNumber.trim()))),
        )
        val authToken = preferences.getString("loyaltyAuthenticationToken", null).orEmpty()
        val accessToken = preferences.getString("loyaltyAccessToken", null).orEmpty()
        val response = wc.b_2(apolloClient, app.graphql.UpdateUserMutation(authToken, accessToken, Optional.present(customer))).a()
        response.exception?.let { throw it }
        val fragment = (response.c as app.graphql.UpdateUserData?)?.updateCustomerProfile?.customerFragment
        val error = response.d?.firstOrNull()
        if (error == null && fragment != null) {
            val saved = fragment.toUser(authToken, accessToken)
            userState.publish(saved)
            return auth.result.SuccessWrapper(saved)
        }
        return auth.result.FailureWrapper(
            if (error?.message?.substringBefore(':')?.trim() == "InvalidAccountDetails") {
                auth.result.InvalidAccountDetailsResult(error)
            } else {
                auth.result.UnknownErrorResult(error)
            }
        )
    }

    /** The domain form of a sign-up answer: its tokens and the new profile. */
    private fun app.menu4.AuthenticationInformation2.toAuthenticationInformation() =
        com.selnonex.dairyqueen.common.domain.auth.AuthenticationInformation(
            loyaltyAuthenticationToken = loyaltyAuthenticationToken,
            loyaltyAccessToken = loyaltyAccessToken,
            checkoutAccessToken = checkoutAccessToken,
            bffToken = bffToken,
            refreshToken = refreshToken,
            externalId = externalId,
            basketClearedOnLogin = basketClearedOnLogin,
            facebookSignup = facebookSignup,
            googleSignup = googleSignup,
            userProfile = userProfile.signUpCustomerFragment.let {
                User(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    phoneNumber = it.address?.phoneNumber.orEmpty(),
                    emailAddress = it.emailAddress.orEmpty(),
                    favoriteStoreNumbers = it.favoriteStoreNumbers.orEmpty(),
                    favoriteLocations = it.favoriteLocations.orEmpty(),
                    termsConditions = it.termsConditions ?: false,
                    birthday = it.birthday.orEmpty(),
                    marketingPnSubscription = it.marketingPnSubscription,
                    subscribeToMarketingEmails = it.subscribeToMarketingEmails,
                    loyaltyAuthToken = loyaltyAuthenticationToken,
                    loyaltyAccessToken = loyaltyAccessToken,
                    loyaltySignupDate = it.loyaltySignupDate,
                    checkoutAccessToken = checkoutAccessToken,
                    fanReferralCode = it.referralCode,
                    userAsBarcode = it.userAsBarcode,
                    externalId = it.externalId,
                )
            },
        )

    fun signOut() {
        preferences.edit()
            .remove("loyaltyAuthenticationToken")
            .remove("checkoutAccessToken")
            .remove("loyaltyAccessToken")
            .remove("bffToken")
            .remove("refreshToken")
            .apply()
        userState.publish(null)
    }

    /**
     * The main activity's handling of the user session's invalidation (its session event,
     * EventCollector kind 21): the invalid session's tokens and user are dropped, as [signOut], so no
     * screen goes on with them.
     */
    fun clearErrorState() = signOut()

    /** The Facebook SDK's login manager; the provider sign-in screen logs out of Facebook through it. */
    val loginManager: com.facebook.login.LoginManager
        get() = com.facebook.login.LoginManager.getInstance()
}

/** The current user as live data; publish sets it from any thread. */
class UserState : MutableLiveData<User?>() {
    val currentValue: User? get() = value

    fun publish(user: User?) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = user else postValue(user)
    }

    fun setUser(user: User?) = publish(user)
}
