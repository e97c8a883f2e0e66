/*
 * Holds one rewardsHistory entry, with the five fields the GetRewardsHistory query selects.
 */
package app.graphql

data class RewardsHistory(
    val date: String,
    val description: String,
    val eventTitle: String,
    val eventValue: String,
    val totalPoints: Long,
)
