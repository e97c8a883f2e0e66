/*
 * Bundles the rewards screen's callbacks; selectReward takes a string and handleEvents a Labeled
 * event.
 */
package app.rewards

data class RewardsScreenActions(
    val viewScan: () -> Unit,
    val viewFindLocation: () -> Unit,
    val viewRewardsHistory: () -> Unit,
    val viewAboutRewards: () -> Unit,
    val selectReward: (String) -> Unit,
    val handleEvents: (Labeled) -> Unit
)
