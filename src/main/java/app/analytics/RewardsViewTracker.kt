/*
 * Reports a visit to the rewards screen as two separate calls, a screen view and a Rewards Viewed
 * custom event. Each call has its own try block, so a failure in the first still lets the second
 * run, and neither failure reaches the caller.
 */
package app.analytics

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import app.netstate.Insights

class RewardsViewTracker(
    private val screenTracker: IScreenViewTracker,
    private val eventTracker: ICustomEventTracker
) {
    fun trackRewardsViewed(rewards: List<Redeemable>, isGuest: Boolean) {
        try {
            screenTracker.trackScreenView("Rewards", "Promotions")
        } catch (e: Throwable) {
            Insights.logError(e, { "Failed to track rewards screen view" })
        }
        try {
            // Each reward becomes the string id - name. promotions_eligible keeps only rewards
            // whose isEligible is true, so an empty rewards list yields two empty arrays.
            val promotionsAvailable =
                JsonArray(rewards.map { "${it.id} - ${it.name}" }.map { JsonPrimitive(it) })
            val promotionsEligible =
                JsonArray(rewards.filter { it.isEligible }.map { "${it.id} - ${it.name}" }.map { JsonPrimitive(it) })

            val attrs = mapOf(
                "promotions_available" to promotionsAvailable,
                "promotions_eligible" to promotionsEligible
            )

            eventTracker.trackCustomEvent(
                "Rewards Viewed",
                if (isGuest) "Guest" else "Logged In",
                attrs
            )
        } catch (e: Throwable) {
            Insights.logError(e, { "Failed to track rewards viewed" })
        }
    }
}
