package app.graphql

/** The data of GetRewardsHistoryQuery that GetRewardsHistoryAdapter reads. */
data class GetRewardsHistoryData(
    val rewardsHistory: List<RewardsHistory>?,
)
