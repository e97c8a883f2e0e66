/*
 * Reward status variant that wraps the card content for a reward added to the order.
 */
package app.rewards.ui

import app.content.RewardAddedToOrderCardContent

internal data class AddedToOrder(
    val rewardAddedToOrderCardContent: RewardAddedToOrderCardContent
) : RewardStatusContent()
