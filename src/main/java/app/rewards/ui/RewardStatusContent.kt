package app.rewards.ui

/**
 * What a reward's detail screen offers: use it in an order, it is already added, or the guest is not eligible.
 */
sealed class RewardStatusContent
