/*
 * Sends the app's analytics to Firebase Analytics, and writes a trace of each event to Insights
 * before it goes out. Callers either pass a name with key-value pairs to logEvent, or a prebuilt
 * AnalyticsEvent to logBundleEvent. Both methods trim long String values, turn Booleans into text,
 * and catch and report errors instead of throwing them. Most named helpers build their parameters
 * and hand them to logEvent, some from the login state, cart and reward points read at call time.
 * logLocationEnabled sets a user property directly.
 */
package app.analytics3

import app.account.CartRepository
import app.account.RedeemablesRepository
import app.common2.CaseDispatcher
import app.geofence2.CartEmptyState
import app.geofence2.StartTripResult
import app.geofence2.StartTripSuccess
import app.netstate.Insights
import app.cart3.InProgressCart
import app.parcel2.PromoType
import app.settings3.AppPreferences
import app.ui.deals.BundleFactory
import app.ui2.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnonex.dairyqueen.common.domain.order.Order
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * clock supplies the current time for the radar event's timestamp. The repositories are read again
 * on every call, so logged values reflect the moment of logging.
 */
class AnalyticsTracker(
    private val sharedPreferenceManager: AppPreferences,
    private val redeemablesRepository: RedeemablesRepository,
    private val cartRepository: CartRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    val clock: CaseDispatcher
) {

    private fun getCurrentCart(): InProgressCart? {
        // Reads the latest cart snapshot without waiting. It is null when there is no cart, which
        // leaves the store fields null in logApplyPromotion.
        return cartRepository.cartWithRestaurant.value
    }

    /**
     * Only the presence of a loyalty token decides the status; nothing here checks the token
     * itself.
     */
    fun getLoginStatus() = if (sharedPreferenceManager.hasLoyaltyAuthenticationToken()) {
        "Logged In"
    } else {
        "Guest"
    }

    private fun getRewardPoints() = redeemablesRepository.pointsFlow.value

    /** The login status, current cart and reward points that screens send with their screen views. */
    val loginStatus: String
        /**
         * The JvmName annotations give these getters JVM names that differ from getLoginStatus,
         * getCurrentCart and getRewardPoints, whose signatures would otherwise clash with the
         * generated property getters.
         */
        @JvmName("loginStatusValue") get() = getLoginStatus()
    val currentCart: InProgressCart?
        @JvmName("currentCartValue") get() = getCurrentCart()
    val rewardPoints
        @JvmName("rewardPointsValue") get() = getRewardPoints()

    /**
     * Logs an event to Firebase. String values longer than 100 characters are trimmed to 100
     * characters, and the full value of each trimmed param is logged first.
     *
     * Values of type Boolean are logged as String "true" and "false".
     */
    fun logEvent(name: String, vararg params: Pair<String, Any?>) {
        // Failures are logged instead of being thrown.
        try {
            // Numbers, nulls and other types pass through as given, and the pairs keep the order
            // of params.
            val cleanParams = params.map { (key, value) ->
                when (value) {
                    is String -> {
                        if (value.length > 100) {
                            // The full value goes to Insights before trimming, so the untrimmed
                            // text can still be seen there.
                            Insights.logMessage("Event: $name, Param: $key has a value that is too long and will be trimmed: $value")
                            key to value.take(100)
                        } else {
                            key to value
                        }
                    }
                    is Boolean -> key to if (value) "true" else "false"
                    else -> key to value
                }
            }
            // The bundle is built once for the trace message and again for Firebase, both times
            // from the same cleaned pairs.
            Insights.logMessage("Logging Analytic Event for: $name\n${BundleFactory.bundleOf(*cleanParams.toTypedArray())}")
            val bundle = BundleFactory.bundleOf(*cleanParams.toTypedArray())
            firebaseAnalytics.logEvent(name, bundle)
        } catch (t: Throwable) {
            Insights.logError(t)
        }
    }

    /** [logBundleEvent] under the name the receipt redemption's callers use. */
    fun track(event: AnalyticsEvent) = logBundleEvent(event)

    /**
     * Unlike logEvent, this method builds no new pairs; it writes trimmed and Boolean-as-text
     * values back with putString on the bundle read from event.
     */
    fun logBundleEvent(event: AnalyticsEvent) {
        // Failures are logged instead of being thrown.
        try {
            val cleanBundle = event.bundle
            event.bundle.keySet().forEach { key ->
                val bundleString = event.bundle.getString(key)
                // getString gives null for non-String entries, so only String values longer than
                // 100 characters are trimmed.
                if (bundleString != null && bundleString.length > 100) {
                    Insights.logMessage("Event: ${event.name}, Param: $key has a value that is too long and will be trimmed: $bundleString")
                    cleanBundle.putString(key, bundleString.take(100))
                }

                // A Boolean entry is replaced by its text, so Firebase receives "true" or "false"
                // instead of a Boolean.
                val bundleBoolean = event.bundle[key] as? Boolean

                if (bundleBoolean != null) {
                    cleanBundle.putString(key, if (bundleBoolean) "true" else "false")
                }
            }
            Insights.logMessage("Logging Analytic Event for: ${event.name}\n$cleanBundle")
            firebaseAnalytics.logEvent(event.name, cleanBundle)
        } catch (t: Throwable) {
            Insights.logError(t)
        }
    }

    fun logRadarStartTrip(
        startTripResult: StartTripResult,
        order: Order,
        storeName: String?,
        etaMinutes: Int?
    ) {
        val readyTime = order.readyTime
        val timePlaced = order.timePlaced

        // Both branches send the same parameters and differ only in radar_status. It is "Success",
        // or else the CartEmptyState's errorMessage, with "Failure" when that is null. A missing
        // ETA is sent as 0, and a missing time_placed or ready_time is sent as null.
        val params = when (startTripResult) {
            is StartTripSuccess -> arrayOf(
                "radar_status" to "Success",
                "store_number" to storeName.orEmpty(),
                "transaction_id" to order.oloId,
                "time_placed" to timePlaced?.let { formatDateTimeParameter(it) },
                "ready_time" to readyTime?.let { formatDateTimeParameter(it) },
                "lead_time" to if (timePlaced != null && readyTime != null) orderLeadTimeMinutes(timePlaced, readyTime) else null,
                "radar_ETA" to (etaMinutes ?: 0),
                "event_timestamp" to formatDateTimeParameter(clock.nowDateTime())
            )
            is CartEmptyState -> arrayOf(
                "radar_status" to (startTripResult.errorMessage ?: "Failure"),
                "store_number" to storeName.orEmpty(),
                "transaction_id" to order.oloId,
                "time_placed" to timePlaced?.let { formatDateTimeParameter(it) },
                "ready_time" to readyTime?.let { formatDateTimeParameter(it) },
                "lead_time" to if (timePlaced != null && readyTime != null) orderLeadTimeMinutes(timePlaced, readyTime) else null,
                "radar_ETA" to (etaMinutes ?: 0),
                "event_timestamp" to formatDateTimeParameter(clock.nowDateTime())
            )
        }

        logEvent("radar_start_trip", *params)
    }

    // Formats the date time as UTC with an offset; failures are logged and give null.
    private fun formatDateTimeParameter(dateTime: LocalDateTime): String? {
        // atOffset attaches UTC without shifting the clock time, so the LocalDateTime is taken to
        // be UTC already. With the X letter, a zero offset prints as Z.
        val utcDateTime = dateTime.atOffset(ZoneOffset.UTC)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
        return try {
            utcDateTime.format(formatter)
        } catch (t: Throwable) {
            Insights.logException(t, { "Failed to format date time parameter" })
            null
        }
    }

    private fun orderLeadTimeMinutes(timePlaced: LocalDateTime, readyTime: LocalDateTime): Int {
        return try {
            // Counts whole minutes, truncated: placed at 12:00:00 and ready at 12:25:40 gives 25.
            // A ready time before the placed time gives a negative count.
            Duration.between(timePlaced, readyTime).toMinutes().toInt()
        } catch (t: Throwable) {
            Insights.logErrorMessage("Failed to format order lead time", t)
            0
        }
    }

    fun logApplyPromotion(promotionId: String) {
        // The store fields come from the current cart's restaurant and are null when no cart is
        // set. promotion_type is always "Deal".
        logEvent(
            "apply_promotion",
            "promotion_id" to promotionId,
            "promotion_type" to "Deal",
            "login_status" to getLoginStatus(),
            "store_location" to getCurrentCart()?.restaurant?.address3,
            "store_number" to getCurrentCart()?.restaurant?.storeNo,
            "reward_points" to getRewardPoints()
        )
    }

    fun logSecondaryPromoClick(
        promoTitle: String,
        ctaText: String,
        promoType: PromoType
    ) {
        logEvent(
            "secondary_promo_click",
            "promo_title" to promoTitle,
            "promotion_type" to when (promoType) {
                // Each listed PromoType maps to a display label; any other value reaches the else
                // branch and is sent as "None".
                PromoType.DEAL -> "Deal"
                PromoType.PRODUCT -> "Product"
                PromoType.MENU_CATEGORY -> "Menu Category"
                PromoType.WEBLINK -> "Web Link"
                PromoType.TAB -> "Tab"
                else -> "None"
            },
            "cta_text" to ctaText
        )
    }

    fun logLocationEnabled(isEnabled: Boolean) {
        // Sets a Firebase user property instead of logging an event, so the value belongs to the
        // user rather than to one event. It skips logEvent's trace and error catching.
        firebaseAnalytics.setUserProperty("location_enabled", isEnabled.toString())
    }
}
