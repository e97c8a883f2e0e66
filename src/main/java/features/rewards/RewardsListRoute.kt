/*
 * Serializable value holding an optional reward id, which defaults to null.
 */
package features.rewards

import kotlinx.serialization.Serializable

@Serializable
data class RewardsListRoute(
    val rewardId: String? = null
)
