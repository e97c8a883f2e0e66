/*
 * Holds at most one user's deals list and returns it only to the same user id before its
 * expiration time; an expired entry is cleared when read.
 */
package app.deals

import app.common2.CaseDispatcher
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import java.time.Instant
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

class DealsCache(caseDispatcher: CaseDispatcher) {
    /**
     * 600 seconds; callers add it to the current time to set an entry's expiration.
     */
    val ttlSeconds = 10.minutes.toLong(DurationUnit.SECONDS)
    var cacheItem: DealsCacheItem? = null

    fun getCachedDeals(userId: String?): List<Redeemable>? {
        val cache = cacheItem ?: return null
        if (cache.userId != userId) return null

        val now = Instant.now()
        if (cache.expirationTime.isBefore(now)) {
            cacheItem = null
            return null
        }

        return cache.deals
    }

    /** The cached deals of this user, under the name the deals screen uses. */
    fun getAvailableDeals(userId: String?): List<Redeemable>? = getCachedDeals(userId)
}
