package app.rewards4

/**
 * The user wants to scan to redeem.
 *
 * @param state the display state for the view
 */
public data class ScanToRedeem(
    val state: ScanScreenRewardCardState,
) : ScanScreenAction()
