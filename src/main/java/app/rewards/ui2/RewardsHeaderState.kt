/*
 * Points count, display text and collapse fraction for the rewards header.
 */
package app.rewards.ui2

public data class RewardsHeaderState(
    val points: Int,
    val availablePointsText: String,
    val collapsedPercent: Float,
)
