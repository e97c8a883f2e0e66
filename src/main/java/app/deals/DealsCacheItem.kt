/*
 * One cached deals list, tied to a user id and an expiry instant.
 */
package app.deals

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import java.time.Instant

data class DealsCacheItem(
    val expirationTime: Instant,
    val userId: String,
    val deals: List<Redeemable>
)
