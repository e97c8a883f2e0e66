/*
 * Works out when an order will be ready and keeps the answers as a JSON map of order ID to ISO
 * date-time under the orderReadyTimes preference. Construction prunes entries dated before today.
 * resolveReadyTime reads that cache first; otherwise it adds three minutes to the travel minutes
 * to the restaurant, keeps the later of that estimate and the order's own ready time, and caches
 * it. Restaurants come from the repository and are memoized per restaurant ID. Failures inside the
 * estimating try blocks are reported to Insights and answered with the current time.
 */
package app.geofence2

import androidx.core.content.edit
import app.account.AmenitiesRepository
import app.common2.CaseDispatcher
import app.location3.NearbyRestaurantChecker
import app.netstate.Insights
import app.settings3.AppPreferences
import app.ui2.JsonBundleUtils
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class OrderReadyTimeProvider(val restaurantRepository: AmenitiesRepository,
                             private val userLocationService: NearbyRestaurantChecker,
                             private val timeProvider: CaseDispatcher,
                             private val sharedPreferenceManager: AppPreferences) {
    /**
     * Last restaurant fetched; reused only while the next order has the same restaurant ID, so
     * alternating between restaurants refetches each time.
     */
    private var cachedRestaurant: Restaurant? = null

    init {
        // Each removal reparses the current string, and the result is written back even if nothing
        // was removed; a parse failure skips the write and leaves the stored value unchanged.
        try {
            //Remove orders from previous days
            var orderString = sharedPreferenceManager.sharedPreferences.getString("orderReadyTimes", "") ?: ""
            JsonBundleUtils.parseJsonMap(orderString).forEach {
                val orderId = it.key
                val dateTime = LocalDateTime.parse(it.value as String)
                // Only entries before midnight today per timeProvider are dropped: yesterday 23:50
                // goes, today 00:05 stays.
                if (dateTime.isBefore(timeProvider.today().atStartOfDay())) {
                    orderString = JsonBundleUtils.toJson(JsonBundleUtils.parseJsonMap(orderString) - orderId)
                    Insights.logMessage("Removed order $orderId from cache")
                }
            }
            sharedPreferenceManager.sharedPreferences.edit {
                putString("orderReadyTimes", orderString)
            }
        } catch (e: Throwable) {
            Insights.reportThrowable(e, { "Failed to remove old order ready times" })
        }
    }

    /**
     * Preparation span in whole minutes, truncated: placed 12:00 and ready 12:17:40 gives 17. Any
     * error yields 0.
     */
    private fun minutesBetween(order: Order) = try {
        ChronoUnit.MINUTES.between(order.timePlaced, order.readyTime).toInt()
    } catch (e: Throwable) {
        Insights.reportThrowable(e, { "Failed to compute minutes until ready time" })
        0
    }

    /**
     * Adding the pair replaces any earlier entry for the same order ID, so the newest time wins.
     */
    fun cacheReadyTime(order: Order, dateTime: LocalDateTime) {
        try {
            val orderString = sharedPreferenceManager.sharedPreferences.getString("orderReadyTimes", "") ?: ""
            val updatedOrdersString = JsonBundleUtils.parseJsonMap(orderString) + Pair(order.orderId, dateTime.toString())
            sharedPreferenceManager.sharedPreferences.edit {
                putString("orderReadyTimes", JsonBundleUtils.toJson(updatedOrdersString))
            }
        } catch (e: Throwable) {
            Insights.reportThrowable(e, { "Failed to cache order ready time" })
        }
    }

    fun getCachedReadyTime(order: Order): LocalDateTime? {
        return try {
            val orderString = sharedPreferenceManager.sharedPreferences.getString("orderReadyTimes", "") ?: ""
            // A blank or unparsable cache is treated as an empty map
            val orders = if (orderString.isBlank()) emptyMap() else Moshi.Builder().build()
                .adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
                .fromJson(orderString) ?: emptyMap()
            // A missing order ID passes null to parse, which throws into the catch, so an absent
            // entry and a corrupt cache both give null.
            LocalDateTime.parse(orders[order.orderId])
        } catch (e: Throwable) {
            Insights.logMessage("Failed to fetch cached order ready time")
            null
        }
    }

    /**
     * No try here, so a repository IOException reaches the caller; estimateReadyTime lets it
     * escape, while the other two callers catch it.
     */
    @Throws(IOException::class)
    private suspend fun fetchRestaurant(order: Order) =
        cachedRestaurant?.takeIf { it.restaurantId == order.restaurantId }
            ?: restaurantRepository.fetchPromotionDetails(order.restaurantId).also { cachedRestaurant = it }

    @Throws(IOException::class)
    suspend fun estimateReadyTime(order: Order?): LocalDateTime? {
        if (order == null) return null
        val restaurant = fetchRestaurant(order)
        return try {
            val distanceMinutes = userLocationService.computeDistanceToRestaurant(restaurant)
            // Placement time plus travel minutes plus three: placed 12:00 with 10 minutes gives
            // 12:13. A null distance throws, and the current time is returned.
            order.timePlaced.plusMinutes(distanceMinutes!!.toLong() + 3)
        } catch (e: Throwable) {
            Insights.reportThrowable(e, { "Failed to estimate order ready time" })
            timeProvider.nowDateTime()
        }
    }

    suspend fun estimateRemainingReadyTime(order: Order) = try {
        val restaurant = fetchRestaurant(order)
        val distanceMinutes = userLocationService.computeDistanceToRestaurant(restaurant)
        // The preparation span is subtracted: placed 12:00, 10 travel minutes and a 15-minute span
        // give 12:00 + (10 - 15 + 3) = 11:58.
        order.timePlaced.plusMinutes(distanceMinutes!!.toLong() - minutesBetween(order) + 3)
    } catch (e: Throwable) {
        Insights.reportThrowable(e, { "Failed to estimate remaining order ready time" })
        timeProvider.nowDateTime()
    }

    suspend fun resolveReadyTime(order: Order?): LocalDateTime? {
        return try {
            if (order == null) return null
            val cachedReadyTime = getCachedReadyTime(order)
            if (cachedReadyTime != null) return cachedReadyTime
            val restaurant = fetchRestaurant(order)
            val distanceMinutes = userLocationService.computeDistanceToRestaurant(restaurant)
            // A null distance returns the current time without caching anything.
            val timeAheadMinutes = distanceMinutes?.toLong()?.plus(3) ?: return timeProvider.nowDateTime()
            val timePlaced = order.timePlaced
            val readyTime = order.readyTime
            val estimatedReadyTime = timePlaced.plusMinutes(timeAheadMinutes)
            // The later time wins and is cached, so later calls skip the estimate: placed 12:00
            // with 10 minutes gives 12:13, which is replaced by a readyTime of 12:20 but kept over
            // one of 12:05.
            if (estimatedReadyTime.isBefore(readyTime)) {
                cacheReadyTime(order, readyTime)
                readyTime
            } else {
                cacheReadyTime(order, estimatedReadyTime)
                estimatedReadyTime
            }
        } catch (e: Throwable) {
            Insights.reportThrowable(e, { "Failed to resolve order ready time" })
            timeProvider.nowDateTime()
        }
    }

    /** The ready time the tracker keys its window on: the cached or estimated one. */
    suspend fun resolveOrderTime(order: Order?): LocalDateTime? = resolveReadyTime(order)

    /** Minutes before arrival at which the Radar trip counts as approaching: the order's preparation span. */
    fun approachingThresholdFor(order: Order): Int = minutesBetween(order)

    /** When the order is fired if no Radar event fires it first: ready on the guest's arrival. */
    suspend fun fallbackTime(order: Order): LocalDateTime = estimateRemainingReadyTime(order)
}

/** The ready-time estimator under the name the in-progress order tracker is handed. */
typealias OrderReadyTimeProvider2 = OrderReadyTimeProvider
