/*
 * Holds the text and click callbacks for an applied reward card.
 */
package cart

data class AppliedRewardCardState(
    val caption: String,
    val description: String,
    val onClick: () -> Unit,
    val onRemoveReward: () -> Unit,
    val removeBtnAccessibilityLabel: String,
)
