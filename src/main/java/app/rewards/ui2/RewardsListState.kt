/*
 * Empty-list texts plus optional unlocked and locked tier states for rewards.
 */
package app.rewards.ui2

public data class RewardsListState(
    val noRewardsTitle: String,
    val noRewardsSubtitle: String,
    val unlockedAccordionState: UnlockedTier?,
    val lockedAccordionState: LockedTier?,
)
