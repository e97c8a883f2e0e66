package rewards

import kotlinx.serialization.Serializable

/** The rewards history screen. */
@Serializable
object RewardsHistoryRoute
