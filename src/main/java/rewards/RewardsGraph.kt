package rewards

import kotlinx.serialization.Serializable

/** The rewards graph of the compose shell; it starts at [RewardsRoute] with no reward. */
@Serializable
object RewardsGraph
