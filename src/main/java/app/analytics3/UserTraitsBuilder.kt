/*
 * Builds the JSON traits object for the signed-in user, their current store and device settings.
 * It reads fresh values from the repositories, the cart, shared preferences and feature flags on
 * every call. Optional values are left out when absent. A fixed set of keys is always written:
 * session ID, current store code and zip, precise location, location source and the BFF token
 * flag. ContextTraitsPlugin calls buildTraits for each tracked event, so the result reflects state
 * at tracking time.
 */
package app.analytics3

import com.selnonex.dairyqueen.common.domain.user.User
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import app.cart.CartOrderInfo
import app.cart.RedeemableProvider
import app.location3.NearbyRestaurantChecker
import app.netstate.Insights
import app.support.ErrorKind
import app.support.StringArgAction
import app.featureflags.FeatureFlag2
import app.featureflags.FeatureFlagRepository
import app.settings3.AppPreferences
import app.account.UserRepository
import app.account.LocaleProvider
import app.account.LocaleEnum
import app.constraint.AppSettings
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.content.SessionIdProvider

class UserTraitsBuilder(
        private val userRepository: UserRepository,
        private val sessionIdProvider: SessionIdProvider,
        private val cartProvider: RedeemableProvider,
        private val userLocationService: NearbyRestaurantChecker,
        private val analyticsCartInfoProvider: CartOrderInfo,
        private val preferences: AppSettings,
        private val localeProvider: LocaleProvider,
        private val featureFlagRepository: FeatureFlagRepository,
) {
    fun buildTraits(): JsonObject {
        // A null user drops every user-derived key, while the session, store and device keys are
        // still written.
        val user = userRepository.userState.currentValue
        val userId = user?.externalId
        val internalId = user?.id
        val sessionId = sessionIdProvider.getSessionId()
        // Stored birthdays carry month and day only, so the fixed year 1900 is appended for
        // parsing. Example: "07/04" becomes "07/04/1900", then LocalDate 1900-07-04, then the
        // output "1900-07-04-T00:00:00:000Z". An unparseable value is reported with the raw
        // string, and the key is omitted.
        val birthday = user?.birthday?.takeIf { it.isNotEmpty() }?.let { birthday ->
            try {
                val df = DateTimeFormatter.ofPattern("MM/dd/yyyy")
                val date = LocalDate.from(df.parse("$birthday/1900"))
                val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd-'T'HH:mm:ss:SSSX")
                date.atStartOfDay().atOffset(ZoneOffset.UTC).format(outputFormatter)
            } catch (t: Throwable) {
                Insights.reportThrowable(t, ErrorKind(0), StringArgAction(birthday))
                null
            }
        }

        // true maps to opted_in, false to unsubscribed, and a null preference leaves
        // email_subscribe out. pushSubscribe below uses the same mapping.
        val emailSubscribe = when (user?.subscribeToMarketingEmails) {
            true -> "opted_in"
            false -> "unsubscribed"
            else -> null
        }

        val pushSubscribe = when (user?.marketingPnSubscription) {
            true -> "opted_in"
            false -> "unsubscribed"
            else -> null
        }

        val loyaltyFavStoreCode: String? = user?.favoriteStoreNumbers
        val userCurrentStoreCode: String? = analyticsCartInfoProvider.getRestaurantId()
        // currentOrder is called separately for zip, country and state, so each reads the order as
        // it is at that call.
        val userCurrentStoreZip: String? =
            analyticsCartInfoProvider.currentOrder()?.restaurant?.postalCode
        val userCurrentCountry: String? =
            analyticsCartInfoProvider.currentOrder()?.restaurant?.country
        val userCurrentState: String? =
            analyticsCartInfoProvider.currentOrder()?.restaurant?.stateProvince

        // The cast assumes the settings hold an AppPreferences. A missing referredByCode entry
        // gives null, and the key is then omitted.
        val referredByCode = (preferences.appPreferences as AppPreferences).sharedPreferences
                .getString("referredByCode", null)

        val loyaltyPoints: Number? = cartProvider.getRedeemableTotal()

        val loyaltySignupDate = user?.loyaltySignupDate

        val preciseLocation = userLocationService.hasFineLocationPermission()
        // A missing, empty or unrecognised localeSource falls back to LocaleEnum.Unknown, so
        // user_location_source is always present.
        val userLocation = localeProvider.preferences.sharedPreferences.getString("localeSource", null)
                ?.takeIf { it.isNotEmpty() }
                ?.let { source -> LocaleEnum.all.find { it.rawValue == source } }
                ?: LocaleEnum.Unknown

        val bffTokensEnabled = featureFlagRepository.isFlagEnabled(FeatureFlag2.UseBffTokens)

        // buildMap keeps insertion order, so keys appear in the JSON in the order they are put
        // below.
        return JsonObject(
                buildMap {
                    userId?.let { put("user_id", JsonPrimitive(it)) }
                    internalId?.let { put("loyalty_id", JsonPrimitive(it)) }
                    put("bff_session_id", JsonPrimitive(sessionId))

                    birthday?.let { put("birthday", JsonPrimitive(it)) }
                    emailSubscribe?.let { put("email_subscribe", JsonPrimitive(it)) }
                    pushSubscribe?.let { put("push_subscribe", JsonPrimitive(it)) }
                    loyaltyFavStoreCode?.let {
                        put(
                                "loyalty_fav_store_code",
                                JsonPrimitive(it)
                        )
                    }

                    // Store code and zip are always sent, with the literal "None" when there is no
                    // current store or order. Country and state are omitted instead.
                    put(
                            "user_current_store_code",
                            userCurrentStoreCode?.let { JsonPrimitive(it) }
                                    ?: JsonPrimitive("None")
                    )
                    put(
                            "user_current_store_zip",
                            userCurrentStoreZip?.let { JsonPrimitive(it) }
                                    ?: JsonPrimitive("None")
                    )
                    userCurrentCountry?.let {
                        put(
                                "user_current_country",
                                JsonPrimitive(it)
                        )
                    }
                    userCurrentState?.let {
                        put(
                                "user_current_state",
                                JsonPrimitive(it)
                        )
                    }

                    referredByCode?.let { put("referred_by_code", JsonPrimitive(it)) }
                    // toInt truncates toward zero, so a balance of 12.7 is sent as 12.
                    loyaltyPoints?.let { put("loyalty_points", JsonPrimitive(it.toInt())) }
                    loyaltySignupDate?.let {
                        put(
                                "loyalty_signup_date",
                                JsonPrimitive(it)
                        )
                    }

                    put("precise_location_enabled", JsonPrimitive(preciseLocation))
                    put("user_location_source", JsonPrimitive(userLocation.rawValue))

                    put("bff_tokens_enabled", JsonPrimitive(bffTokensEnabled))
                }
        )
    }
}
