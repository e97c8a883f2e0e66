/*
 * Status variant that wraps the not-eligible content, an icon and a text.
 */
package app.rewards.ui

data class NotEligible(
    val rewardNotEligibleContent: RewardNotEligibleContent
) : RewardStatusContent()
